/*
 * Header view with a title and an edit/done toggle label. init inflates view_profile_header, binds
 * the fields, and records the label's inflated text and colors as the non-editing look, then
 * applies the title and editing attributes. setEditing swaps the label between that recorded look
 * and the bound done string in colorPrimary, and getToggleEditingAction flips the state, taking
 * the same Void items that editClicks emits.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.ralleria.ratemyprofessors.R;

import rx.Observable;
import rx.functions.Action1;

public class ProfileHeaderView extends FrameLayout {
    @BindView(R.id.titleTextView) TextView       textView;
    @BindView(R.id.editTextView)  TextView       editTextView;
    @BindString(R.string.done)    String         doneText;
    @BindColor(R.color.colorPrimary) ColorStateList doneTextColor;

    private String         defaultEditText  = "";
    private ColorStateList defaultEditColor = null;
    private boolean        isEditing        = false;

    public ProfileHeaderView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_profile_header, this, true);
        ButterKnife.bind(this);

        // Captured before any setEditing call so the defaults are the layout's own values; reading
        // them after an editing attribute of true would record the done text instead.
        defaultEditText = editTextView.getText().toString();
        defaultEditColor = editTextView.getTextColors();

        if (attrs == null) {
            return;
        }

        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ProfileHeaderView);

        // Styleable index 1 holds the title; a missing title leaves the layout text in place.
        String title = types.getString(1);
        if (title != null) {
            textView.setText(title);
        }

        // Index 0 holds the initial editing state, default false, and setEditing runs either way
        // to apply the matching look.
        boolean isEditing = types.getBoolean(0, false);
        setEditing(isEditing);

        types.recycle();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setTitle(@StringRes int titleRes) {
        textView.setText(titleRes);
    }

    public Action1<Void> getToggleEditingAction() {
        // The Void argument is ignored; each invocation inverts the current state.
        return ignore -> setEditing(!isEditing());
    }

    public void setEditing(boolean editing) {
        this.isEditing = editing;
        editTextView.setText(isEditing ? doneText            : defaultEditText);
        editTextView.setTextColor(isEditing ? doneTextColor  : defaultEditColor);
    }

    public boolean isEditing() {
        return isEditing;
    }

    public Observable<Void> editClicks() {
       return RxView.clicks(editTextView);
    }
}
