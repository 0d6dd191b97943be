/*
 * Connects a ProfileController's @BindView fields to views found in an inflated layout, and
 * releases them again. The constructor looks up each id under the source view and stores the view
 * on the target. unbind() sets every one of those fields back to null and forgets the target, so a
 * binding can be cleared only once.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.ProfileHeaderView;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;

public class ProfileController_ViewBinding implements Unbinder {
  private ProfileController target;

  @UiThread
  public ProfileController_ViewBinding(ProfileController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has a different type. The
    // quoted field name goes into that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.profileContentContainer, "field 'scrollView'", NestedScrollView.class);
    target.schoolHeaderView = Utils.findRequiredViewAsType(source, R.id.schoolHeaderView, "field 'schoolHeaderView'", ProfileHeaderView.class);
    target.schoolNameTextView = Utils.findRequiredViewAsType(source, R.id.schoolNameTextView, "field 'schoolNameTextView'", TextView.class);
    target.gradYearHeaderView = Utils.findRequiredViewAsType(source, R.id.graduationYearHeaderView, "field 'gradYearHeaderView'", ProfileHeaderView.class);
    target.gradYearTextView = Utils.findRequiredViewAsType(source, R.id.graduationYearTextView, "field 'gradYearTextView'", TextView.class);
    target.depsHeaderView = Utils.findRequiredViewAsType(source, R.id.departmentsHeaderView, "field 'depsHeaderView'", ProfileHeaderView.class);
    target.departmentSelectionView = Utils.findRequiredViewAsType(source, R.id.departmentSelectionView, "field 'departmentSelectionView'", DepartmentSelectionView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.usernameTextView, "field 'usernameTextView'", TextView.class);
    // changePasswordButton is declared as a plain View, so it is looked up without a type check.
    target.changePasswordButton = Utils.findRequiredView(source, R.id.changePasswordButton, "field 'changePasswordButton'");
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logoutButton, "field 'logoutButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileController target = this.target;
    // Clearing the target first makes a second unbind() on the same binding fail here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the old view tree. Code that may
    // still run afterwards, such as onTabReSelected, checks for null.
    target.scrollView = null;
    target.schoolHeaderView = null;
    target.schoolNameTextView = null;
    target.gradYearHeaderView = null;
    target.gradYearTextView = null;
    target.depsHeaderView = null;
    target.departmentSelectionView = null;
    target.usernameTextView = null;
    target.changePasswordButton = null;
    target.logoutButton = null;
  }
}
