/*
 * A button that, when inflated with XML attributes, passes itself, those attributes and its
 * edit-mode flag to Typefaces.applyFontToView; the context-only constructor skips this.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class ButtonPlus extends AppCompatButton {

    public ButtonPlus(Context context) {
        super(context);
    }

    public ButtonPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typefaces.applyFontToView(context, this, attrs, isInEditMode());
    }
}
