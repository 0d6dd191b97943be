/*
 * Fills a ProfessorDetailsController's view fields from an inflated layout, and clears them again
 * later. The constructor looks up each required view by id and casts it to its field type. It also
 * loads the two compare drawables from the source view's context. unbind nulls the view fields and
 * may run only once per binding.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnorix.widgets.SaveButton;
import com.ralleria.ratemyprofessors.R;

public class ProfessorDetailsController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind. It is null afterwards, which marks the bindings as cleared.
   */
  private ProfessorDetailsController target;

  @UiThread
  public ProfessorDetailsController_ViewBinding(ProfessorDetailsController target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type. The description string names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingTextView, "field 'ratingTextView'", TextView.class);
    target.departmentTextView = Utils.findRequiredViewAsType(source, R.id.departmentTextView, "field 'departmentTextView'", TextView.class);
    // rateButton is bound as a plain View, so no cast is applied.
    target.rateButton = Utils.findRequiredView(source, R.id.rateButton, "field 'rateButton'");
    target.compareButton = Utils.findRequiredViewAsType(source, R.id.compareButton, "field 'compareButton'", ImageView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", SaveButton.class);
    // The drawables resolve through the source view's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    target.compareAddDrawable = ContextCompat.getDrawable(context, R.drawable.ic_compare_add);
    target.compareRemoveDrawable = ContextCompat.getDrawable(context, R.drawable.ic_compare_remove);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorDetailsController target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later call hits the check above.
    this.target = null;

    target.container = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ratingTextView = null;
    target.departmentTextView = null;
    target.rateButton = null;
    target.compareButton = null;
    target.saveButton = null;
  }
}
