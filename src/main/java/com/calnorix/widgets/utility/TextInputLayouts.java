/*
 * Shows or clears the error on a TextInputLayout; the resource overload resolves the string
 * through the layout's context and then delegates.
 */
package com.calnorix.widgets.utility;

import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;

public final class TextInputLayouts {

    private TextInputLayouts() {
    }

    public static void showError(TextInputLayout til, boolean showError, @StringRes int stringId) {
        showError(til, showError, til.getContext().getString(stringId));
    }

    public static void showError(TextInputLayout til, boolean showError, String error) {
        til.setErrorEnabled(showError);
        // When hiding, the error text is set to null, whatever error was passed in.
        til.setError(!showError ? null : error);
    }
}
