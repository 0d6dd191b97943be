/*
 * Compound view that inflates item_explore_action into itself, binds its TextView, and copies the
 * title attribute from the ExploreActionView styleable into it; both shorter constructors delegate
 * to the full one.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.ratemyprofessors.R;

public class ExploreActionView extends FrameLayout {
    @BindView(R.id.textView) TextView textView;

    public ExploreActionView(Context context) {
        this(context, null);
    }

    public ExploreActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExploreActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.item_explore_action, this, true);
        ButterKnife.bind(this);

        // Without attrs, as when built from code, there is no title to read, so the text stays as
        // inflated.
        if (attrs == null) return;

        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ExploreActionView);
        String title = types.getString(0);
        textView.setText(title);

        // Recycling returns the TypedArray to the system pool, so it must come after the last
        // read.
        types.recycle();
    }
}
