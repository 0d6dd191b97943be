/*
 * ButterKnife binding for DepartmentSelectionView. The constructor looks up the recycler view and
 * the no-results text by id under a source view and assigns them to the target's fields, failing
 * if either is missing or of another type. unbind clears both fields.
 */
package com.ralleria.ratemyprofessors.ui.components.departments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

/**@see com.ralleria.ratemyprofessors.R.layout#view_department_selection**/
public class DepartmentSelectionView_ViewBinding implements Unbinder {
    private DepartmentSelectionView target;

    @UiThread
    public DepartmentSelectionView_ViewBinding(DepartmentSelectionView target) {
        // Uses the target itself as the lookup root, which works because init inflates the layout
        // into the view.
        this(target, target);
    }

    @UiThread
    public DepartmentSelectionView_ViewBinding(DepartmentSelectionView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.noResultsView, "field 'noResultsTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DepartmentSelectionView target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noResultsTextView = null;
    }
}
