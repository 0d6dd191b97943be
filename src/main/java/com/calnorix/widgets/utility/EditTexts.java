/*
 * Focus and input setup helpers for EditText; clearing focus delegates to Views.
 */
package com.calnorix.widgets.utility;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTexts {

    private EditTexts() {
    }

    public static void clearFocus(EditText editText) {
        Views.clearFocus(editText);
    }

    public static void setupForWordWrapWithDoneKey(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // setSingleLine resets the line count and horizontal scrolling, so the two calls after it
        // must come after it. Together they let the field wrap onto up to 50 lines while showing a
        // Done action.
        editText.setSingleLine(true);
        editText.setMaxLines(50);
        editText.setHorizontallyScrolling(false);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
}
