/*
 * ButterKnife binding for DepartmentViewHolder. The constructor finds the five required views by
 * id under the row's item view and stores them in the holder's package-private fields, failing if
 * any is absent or of the wrong type. unbind clears all five and may run only once.
 */
package com.ralleria.ratemyprofessors.ui.components.departments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

/**@see com.ralleria.ratemyprofessors.R.layout#item_department**/
public class DepartmentViewHolder_ViewBinding implements Unbinder {
    private DepartmentViewHolder target;

    /**
     * Takes the source view explicitly because a holder is not itself a view; DepartmentViewHolder
     * passes its itemView.
     */
    @UiThread
    public DepartmentViewHolder_ViewBinding(DepartmentViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subtitleTextView'", TextView.class);
        target.itemDecorationContainer = Utils.findRequiredViewAsType(source, R.id.itemDecorationContainer, "field 'itemDecorationContainer'", ViewGroup.class);
        target.itemDecoration = Utils.findRequiredViewAsType(source, R.id.itemDecoration, "field 'itemDecoration'", ImageView.class);
        target.selectedItemDecoration = Utils.findRequiredViewAsType(source, R.id.selectedItemDecoration, "field 'selectedItemDecoration'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DepartmentViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.subtitleTextView = null;
        target.itemDecorationContainer = null;
        target.itemDecoration = null;
        target.selectedItemDecoration = null;
    }
}
