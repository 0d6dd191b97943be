/*
 * Treats whatever text the view was inflated with as a String.format template, and replaces it
 * with the template filled in with the version name "1.3.0" and the version code 1937.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Formats its own text as a template with the app version name and version code.
 */
public class AppVersionTextView extends AppCompatTextView {
    public AppVersionTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AppVersionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppVersionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final String template = getText().toString();
        // Locale.ENGLISH keeps the digits ASCII. A template of "v%s (%d)" becomes "v1.3.0 (1937)",
        // while a mismatched specifier throws during construction.
        final String formattedString = String.format(Locale.ENGLISH, template,
                "1.3.0", 1937);
        setText(formattedString);
    }
}
