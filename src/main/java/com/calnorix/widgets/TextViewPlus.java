/*
 * A text view that, from XML attributes, applies an asset font, can replace its text with parsed
 * HTML, and can swap a literal {drawableToInsert} marker for an inline image. It can also prefix
 * the text with a red-or-primary colored asterisk for required fields. The steps run in a fixed
 * order: HTML text first, then the image, then the asterisk, each working on the text the step
 * before left.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calnorix.misc.Truss;
import com.ralleria.ratemyprofessors.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewPlus extends AppCompatTextView {

    public static final Pattern INSERT_PATTERN = Pattern.compile("\\{drawableToInsert\\}");

    public TextViewPlus(Context context) {
        this(context, null);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attributes there is nothing to apply, so even the custom font is skipped.
        if (attrs == null) {
            return;
        }

        Typefaces.applyFontToView(context, this, attrs, isInEditMode());

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);

        // Styleable indices: 0 = drawable to insert, 2 = required marker, 3 = HTML text
        if (a.hasValue(3)) {
            setText(Html.fromHtml(a.getString(3)));
        }

        final int drawableRes = a.getResourceId(0, 0);

        final Drawable drawable;
        // Resource id 0 means the attribute is absent, and then no image is inserted.
        if (drawableRes > 0) {
            drawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            drawable = null;
        }

        if (drawable != null) {
            // ImageSpan draws using the drawable's bounds, so they are set to the intrinsic size;
            // empty bounds would draw nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            final CharSequence text = getText();

            final Matcher matcher = INSERT_PATTERN.matcher(text);
            // Only the first marker is replaced; the image span covers the marker's characters, so
            // they are drawn as the picture instead of as text.
            if (matcher.find()) {

                final SpannableStringBuilder builder = new SpannableStringBuilder(text);
                final ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                final int start = matcher.start();
                final int end = matcher.end();

                builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                setText(builder, TextView.BufferType.SPANNABLE);
            }
        }

        if (a.getBoolean(2, false)) {
            // Builds "* " plus the current text with only the asterisk colored, so it wraps
            // whatever the HTML and image steps produced.
            setText(new Truss()
                            .pushSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                                    com.mtvn.RateMyProfessors.R.color.colorPrimary)))
                            .append('*')
                            .popSpan()
                            .append(' ')
                            .append(getText())
                            .build()
            );
        }

        a.recycle();
    }
}
