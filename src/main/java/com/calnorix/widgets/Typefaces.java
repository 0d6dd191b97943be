/*
 * Applies fonts named in a text view's typeface attribute, loading them from the app's fonts asset
 * folder. Loaded typefaces are kept in a static map keyed by file name, so each font file is read
 * from assets only once for the process.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.R;

import java.util.HashMap;
import java.util.Map;

class Typefaces {

    private static final String FONT_DIR = "fonts";
    private static final Map<String, Typeface> cache = new HashMap<>();

    private Typefaces() {
        // Don't allow instantiations
    }

    /**
     * Returns without changes in edit mode or when the typeface attribute is missing.
     */
    static void applyFontToView(Context context, TextView view, AttributeSet attrs, boolean isInEditMode) {
        if (isInEditMode) {
            // Fonts are not applied in edit mode.
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        // Styleable index 1 = typeface
        String typeface = a.getString(1);

        if (typeface != null) {
            view.setTypeface(get(context, typeface));
        }

        a.recycle();
    }

    /**
     * Only successful loads are cached, so a missing font fails again on each request.
     */
    private static Typeface get(Context context, String fontName) {
        if (cache.containsKey(fontName)) {
            return cache.get(fontName);
        }

        final String path = FONT_DIR + '/' + fontName;

        try {
            final Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
            cache.put(fontName, typeface);
            return typeface;
        } catch (Exception e) {
            // Any load failure is rethrown as an unchecked error that names the asset path, for
            // example "fonts/Foo.ttf".
            throw new IllegalArgumentException("Font asset not found at path: " + path, e);
        }
    }
}
