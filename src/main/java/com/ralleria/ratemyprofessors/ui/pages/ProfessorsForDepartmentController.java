/*
 * Android screen listing the professors of one department at one school, with a filter overlay.
 * with packs the school and department ids and names into the arguments bundle and the constructor
 * reads them back, so the screen can be rebuilt from its arguments alone. inject creates the
 * presenter around an analytics wrapper of this controller, so the presenter's calls are tracked.
 * Choices made in the overlay come back through onFiltersSelected, replace the stored filters and
 * are pushed on a relay that the presenter reads through getFiltersChanges.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.values.Explore;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.components.filters.SearchFiltersController;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

public class ProfessorsForDepartmentController
    extends BaseController<ProfessorsForDepartmentPresenter>
    implements ProfessorsForDepartmentView, SearchFiltersController.Listener {

  /**
   * Keys for the arguments bundle. with writes them and the constructor reads them, so both sides
   * must use the same keys.
   */
  private static final String KEY_SCHOOL_ID = createKey("SCHOOL_ID");
  private static final String KEY_SCHOOL_NAME = createKey("SCHOOL_NAME");
  private static final String KEY_DEPARTMENT_ID = createKey("DEPARTMENT_ID");
  private static final String KEY_DEPARTMENT_NAME = createKey("DEPARTMENT_NAME");

  public static ProfessorsForDepartmentController with(School school, Department department) {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_SCHOOL_ID, school.getId());
    bundle.putString(KEY_SCHOOL_NAME, school.getName());
    bundle.putString(KEY_DEPARTMENT_ID, department.getId());
    bundle.putString(KEY_DEPARTMENT_NAME, department.getName());
    return new ProfessorsForDepartmentController(bundle);
  }

  @BindView(R.id.container) ViewGroup container;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.professorsView) ProfessorsView profsView;
  @Inject Action2<Controller, Professor> displayProfessor;
  /**
   * Tags offered in the filter overlay, passed through as a stream and not read here.
   */
  @Inject @Explore Observable<List<Tag>> tags;
  @Inject @RateProfessor Action1<? super Professor> rateProfessor;
  @Inject NavigationBar navBar;
  @Inject DisplayOverlay displayOverlay;

  private final String schoolId, schoolName, departmentId, departmentName;
  /**
   * Current filters, read to prefill the overlay. They start as the default filters.
   */
  private ProfessorSearchFilters filters = new ProfessorSearchFilters();
  /**
   * Seeded with the initial filters. Because a BehaviorRelay replays its latest value, a
   * subscriber to getFiltersChanges gets the current filters at once and then each later
   * selection.
   */
  private BehaviorRelay<ProfessorSearchFilters> filtersRelay = BehaviorRelay.create(filters);

  public ProfessorsForDepartmentController(Bundle bundle) {
    super(bundle);

    schoolId = bundle.getString(KEY_SCHOOL_ID);
    schoolName = bundle.getString(KEY_SCHOOL_NAME);
    departmentId = bundle.getString(KEY_DEPARTMENT_ID);
    departmentName = bundle.getString(KEY_DEPARTMENT_NAME);
  }

  @Override public void inject() {
    TabsComp comp = Deps.with(this, TabsComp.class);
    comp.inject(this);

    // The presenter talks to the analytics wrapper, not to this controller directly. The wrapper
    // reads departmentName for its page name, which the constructor has already set.
    setPresenter(
        new ProfessorsForDepartmentPresenter(AnalyticsProfessorsForDeparmentView.wrap(this), comp,
            schoolId, departmentId));
  }

  @Override protected void onAttach(@NonNull View view) {
    super.onAttach(view);
    // Subscribed anew on each attach and released through bindToLifecycle. The overlay is
    // prefilled with the current sort, selected departments, selected tags and any-school flag,
    // and this controller is the listener for its result.
    navBar.getMenuItemClicks(R.id.filter)
        .compose(bindToLifecycle())
        .doOnNext(item -> displayOverlay.call(this,
            SearchFiltersController.with(filters.getSort(), null,
                filters.getSelectedDepartments(), tags,
                filters.getSelectedTags(), filters.isAnySchool(), this)))
        .subscribe(RxLogs.errors(this));
  }

  @Override public int getLayoutRes() {
    return R.layout.controller_professors_for_department;
  }

  @Override public void showTitle() {
    navBar.showBackForController(this)
        .setTitle(departmentName)
        .setSubtitle(schoolName)
        .setMenu(R.menu.professor_filter);
  }

  @Override public void showSchoolSubtitle(boolean show) {
    // An empty subtitle hides the school name.
    navBar.setSubtitle(show ? schoolName : "");
  }

  @Override public void hideLoading() {
    Views.gone(progressBar, true, true);
  }

  @Override public void displayProfessor(Professor professor) {
    displayProfessor.call(this, professor);
  }

  @Override public void setProfessorsViewModel(ProfsPresenter presenter) {
    profsView.bindTo(presenter);
  }

  @Override public void rateProfessor(Professor professor) {
    rateProfessor.call(professor);
  }

  @Override public String getDepartmentName() {
    return departmentName;
  }

  @Override public ProfsView getProfsView() {
    return profsView;
  }

  @Override
  public void onFiltersSelected(@Nullable ProfessorSearchFilters.Sort sort,
      List<Department> departments, boolean anySchool, List<Tag> selectedTags) {
    // A new filters object replaces the old one instead of being changed in place, so values
    // already sent on the relay stay as they were. The next overlay opens with these choices.
    filters = new ProfessorSearchFilters(sort, departments, anySchool, selectedTags);
    filtersRelay.call(filters);
  }

  /**
   * Returns the same relay on every call, so all subscribers share one stream.
   */
  @Override public Observable<ProfessorSearchFilters> getFiltersChanges() {
    return filtersRelay;
  }
}
