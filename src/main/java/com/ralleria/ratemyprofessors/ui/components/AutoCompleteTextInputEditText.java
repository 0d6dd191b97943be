package com.ralleria.ratemyprofessors.ui.components;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * Autocomplete field for use inside a TextInputLayout. It passes the layout's hint to the input
 * method.
 */
public class AutoCompleteTextInputEditText extends AppCompatAutoCompleteTextView {

    public AutoCompleteTextInputEditText(Context context) {
        super(context);
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet)
     */
    public AutoCompleteTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet, int)
     */
    public AutoCompleteTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Runs only when there is an input connection and no hint of its own, so an explicit hint
        // is never overwritten.
        if (ic != null && outAttrs.hintText == null) {
            // If we don't have a hint and our parent is a TextInputLayout, use it's hint for the
            // EditorInfo. This allows us to display a hint in 'extract mode'.
            ViewParent parent = getParent();
            // Walks up the ancestors and stops at the first TextInputLayout or the first parent
            // that is not a View. If no layout is found, the hint stays null.
            while (parent instanceof View) {
                if (parent instanceof TextInputLayout) {
                    outAttrs.hintText = ((TextInputLayout) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return ic;
    }
}
