/*
 * Fills each of CompareCard's @BindView fields by looking up its id inside the given root view,
 * checking the type where the field is more specific than View. A missing view or a view of the
 * wrong type raises an error naming the field. unbind clears every field and the stored target;
 * calling it a second time throws, because the target is already null.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnorix.widgets.SaveButton;
import com.ralleria.ratemyprofessors.R;

public class CompareCard_ViewBinding implements Unbinder {
  private CompareCard target;

  @UiThread
  public CompareCard_ViewBinding(CompareCard target, View source) {
    this.target = target;

    target.hudLayout = Utils.findRequiredView(source, R.id.progressHud, "field 'hudLayout'");
    target.professorNameTextView = Utils.findRequiredViewAsType(source, R.id.professorNameTextView, "field 'professorNameTextView'", TextView.class);
    target.departmentTextView = Utils.findRequiredViewAsType(source, R.id.departmentTextView, "field 'departmentTextView'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", SaveButton.class);
    target.rateButton = Utils.findRequiredView(source, R.id.rateButton, "field 'rateButton'");
    target.removeButton = Utils.findRequiredView(source, R.id.removeButton, "field 'removeButton'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareCard target = this.target;
    // The null target is the only record that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hudLayout = null;
    target.professorNameTextView = null;
    target.departmentTextView = null;
    target.saveButton = null;
    target.rateButton = null;
    target.removeButton = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
