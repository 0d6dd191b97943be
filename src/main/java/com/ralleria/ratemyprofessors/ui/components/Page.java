/*
 * Contract for a pager page: a hook run on selection and a Context-based title.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.content.Context;

public interface Page {
    void onSelected();

    CharSequence getTitle(Context context);
}
