/*
 * Binds the schools list and search box by id onto SetSchoolController, after the base entry
 * binding has run. unbind clears these two fields, then delegates to the base unbind.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectschool;

import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsView;
import com.ralleria.ratemyprofessors.ui.flows.entry.BaseEntryController_ViewBinding;

public class SetSchoolController_ViewBinding extends BaseEntryController_ViewBinding {
  private SetSchoolController target;

  @UiThread
  public SetSchoolController_ViewBinding(SetSchoolController target, View source) {
    // Runs the base binding first so inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted name appears in that message.
    target.schoolsView = Utils.findRequiredViewAsType(source, R.id.recyclerViewWithHeader, "field 'schoolsView'", SchoolsView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    SetSchoolController target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolsView = null;
    target.searchView = null;

    super.unbind();
  }
}
