/*
 * Connects the ten bound fields of SearchFiltersController to views in its inflated layout and
 * releases them on unbind, so the fields hold views only while the layout is bound.
 */
package com.ralleria.ratemyprofessors.ui.components.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnorix.widgets.ShowMoreLayout;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;

// Generated code from Butter Knife. Do not modify!
public class SearchFiltersController_ViewBinding implements Unbinder {
  private SearchFiltersController target;

  @UiThread
  public SearchFiltersController_ViewBinding(SearchFiltersController target, View source) {
    this.target = target;

    // Every lookup is required: a missing id fails with a message naming the field, and the typed
    // lookups also check the view's class, such as ShowMoreLayout for departmentsContainer and
    // TagsView for tagsView.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.clearButton = Utils.findRequiredView(source, R.id.clearButton, "field 'clearButton'");
    target.doneButton = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton'");
    target.sortRadioGroup = Utils.findRequiredViewAsType(source, R.id.sortRadioGroup, "field 'sortRadioGroup'", RadioGroup.class);
    target.departmentsSection = Utils.findRequiredViewAsType(source, R.id.departmentsSection, "field 'departmentsSection'", ViewGroup.class);
    target.departmentsContainer = Utils.findRequiredViewAsType(source, R.id.departmentsContainer, "field 'departmentsContainer'", ShowMoreLayout.class);
    target.schoolRadioGroup = Utils.findRequiredViewAsType(source, R.id.schoolRadioGroup, "field 'schoolRadioGroup'", RadioGroup.class);
    // The two school buttons are bound on their own as well as through their group, because the
    // controller compares the group's checked id with anySchoolRadioButton and checks
    // mySchoolRadioButton by id.
    target.mySchoolRadioButton = Utils.findRequiredViewAsType(source, R.id.mySchoolRadioButton, "field 'mySchoolRadioButton'", RadioButton.class);
    target.anySchoolRadioButton = Utils.findRequiredViewAsType(source, R.id.anySchoolRadioButton, "field 'anySchoolRadioButton'", RadioButton.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TagsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFiltersController target = this.target;
    // Clearing target before the fields makes any second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so no view outlives the binding through
    // the controller.
    target.rootView = null;
    target.clearButton = null;
    target.doneButton = null;
    target.sortRadioGroup = null;
    target.departmentsSection = null;
    target.departmentsContainer = null;
    target.schoolRadioGroup = null;
    target.mySchoolRadioButton = null;
    target.anySchoolRadioButton = null;
    target.tagsView = null;
  }
}
