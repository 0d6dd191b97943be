/*
 * Wires a ProfessorRowItemViewHolder to its row layout for ButterKnife. The constructor looks up
 * each annotated view by id and loads both compare drawables from the row's context. unbind()
 * clears the view references and may run only once.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnorix.widgets.SaveButton;
import com.ralleria.ratemyprofessors.R;

public class ProfessorRowItemViewHolder_ViewBinding implements Unbinder {
  private ProfessorRowItemViewHolder target;

  @UiThread
  public ProfessorRowItemViewHolder_ViewBinding(ProfessorRowItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingTextView, "field 'ratingTextView'", TextView.class);
    target.professorNameTextView = Utils.findRequiredViewAsType(source, R.id.professorNameTextView, "field 'professorNameTextView'", TextView.class);
    target.departmentTextView = Utils.findRequiredViewAsType(source, R.id.departmentTextView, "field 'departmentTextView'", TextView.class);
    target.rateButton = Utils.findRequiredView(source, R.id.rateButton, "field 'rateButton'");
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", SaveButton.class);
    target.compareButton = Utils.findRequiredViewAsType(source, R.id.compareButton, "field 'compareButton'", ImageView.class);
    // The drawables are resolved through the row view's own context.
    Context context = source.getContext();
    target.compareAddDrawable = ContextCompat.getDrawable(context, R.drawable.ic_compare_add);
    target.compareRemoveDrawable = ContextCompat.getDrawable(context, R.drawable.ic_compare_remove);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled here, so a second unbind() throws. Only the view fields are cleared; the
    // two drawables stay set.
    ProfessorRowItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingTextView = null;
    target.professorNameTextView = null;
    target.departmentTextView = null;
    target.rateButton = null;
    target.saveButton = null;
    target.compareButton = null;
  }
}
