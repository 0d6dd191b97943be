/*
 * Shows the professor search filter screen (sort order, departments, my school versus any school,
 * and tags) and hands the chosen values to the controller that opened it. The factory stores the
 * initial state and makes the listener the target controller. onViewsBound covers the screen with
 * a progress hud, waits for the optional departments stream, then draws the stored sort and school
 * and hides the hud. Tag picks are copied into selectedTags as the tags view emits them, while
 * sort, departments and school stay in the views until Done runs finish, which reads them back,
 * calls the listener and pops the screen.
 */
package com.ralleria.ratemyprofessors.ui.components.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.utilities.Lists;
import com.calnorix.widgets.ProgressHud;
import com.calnorix.widgets.ShowMoreLayout;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.data.api.ProfessorSearchFilters;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;
import com.ralleria.ratemyprofessors.ui.utility.UtilitiesKt;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class SearchFiltersController extends BaseController {

  /**
   * A null departments stream hides the department section; the listener has to be a Controller,
   * since finish casts the target controller back to Listener.
   */
  public static SearchFiltersController with(@Nullable ProfessorSearchFilters.Sort selectedSort,
                                             @Nullable Observable<List<Department>> departments,
                                             List<Department> selectedDepartments,
                                             Observable<List<Tag>> tags,
                                             List<Tag> selectedTags,
                                             boolean anySchool,
                                             Listener listener) {
    SearchFiltersController controller = new SearchFiltersController();
    controller.selectedSort = selectedSort;
    controller.departments = departments;
    controller.selectedDepartments = selectedDepartments;
    controller.anySchool = anySchool;
    controller.tags = tags;
    controller.selectedTags = selectedTags;
    if (listener instanceof Controller) {
      //noinspection ConstantConditions
      controller.setTargetController((Controller) listener);
    } else {
      throw new IllegalArgumentException("Listener must be a Controller");
    }
    return controller;
  }
  @BindView(R.id.rootView) ViewGroup rootView;
  @BindView(R.id.clearButton) View clearButton;
  @BindView(R.id.doneButton) View doneButton;
  @BindView(R.id.sortRadioGroup) RadioGroup sortRadioGroup;
  @BindView(R.id.departmentsSection) ViewGroup departmentsSection;
  @BindView(R.id.departmentsContainer) ShowMoreLayout departmentsContainer;
  @BindView(R.id.schoolRadioGroup) RadioGroup schoolRadioGroup;
  @BindView(R.id.mySchoolRadioButton) RadioButton mySchoolRadioButton;
  @BindView(R.id.anySchoolRadioButton) RadioButton anySchoolRadioButton;
  @BindView(R.id.tagsView) TagsView tagsView;

  private Hud hud;
  @Nullable private Observable<List<Department>> departments;
  @Nullable private ProfessorSearchFilters.Sort selectedSort = null;
  private List<Department> selectedDepartments = Lists.empty();
  private boolean anySchool;
  private List<Tag> selectedTags = Lists.empty();
  private Observable<List<Tag>> tags;

  @Override
  public void inject() {
  }

  @Override
  public void onViewsBound() {
    super.onViewsBound();
    Timber.d("targetController = %s", getTargetController());

    // The hud covers rootView until sort and school are drawn; each branch below hides it, the
    // error path included.
    hud = ProgressHud.from(rootView, R.layout.hud_cover);
    hud.show();

    final Observer logErrors = RxLogs.errors(this);

    displaySelectedTags();

    Views.visible(departmentsSection, departments != null, View.GONE);
    if (departments != null) {
      // toSingle expects exactly one list, so an empty stream or one with more than one emission
      // becomes an error; the error branch still draws sort and school and hides the hud, and
      // logErrors then logs the failure.
      departments
          .toSingle()
          .toObservable()
          .compose(bindToLifecycle())
          .doOnNext(ds -> {
            displayDepartments(ds);
            displaySelectedSort();
            displaySelectedSchool();
            hud.hide();
          })
          .doOnError(e -> {
            displaySelectedSort();
            displaySelectedSchool();
            hud.hide();
          })
          .subscribe(logErrors);
    } else {
      displaySelectedSort();
      displaySelectedSchool();
      hud.hide();
    }

    RxView.throttledClicks(doneButton)
          .compose(bindToLifecycle())
          .doOnNext(this::finish)
          .doOnNext(this::popCurrentController)
          .subscribe(logErrors);

    RxView.throttledClicks(clearButton)
          .compose(bindToLifecycle())
          .doOnNext(this::clearAllSelections)
          .subscribe(logErrors);

    // Unlike the other choices, tags are tracked as they change: every emission replaces
    // selectedTags, and finish sends that field rather than reading the tags view.
    tagsView.getSelectedTags()
            .compose(bindToLifecycle())
            .doOnNext(selectedTags -> this.selectedTags = selectedTags)
            .subscribe(logErrors);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.controller_search_filters;
  }

  void displaySelectedSort() {
    if (selectedSort == null) {
      return;
    }
    // For example, MOST_RATED maps to radioSortMostRated and checks that button.
    sortRadioGroup.check(sortToRadioId(selectedSort));
  }

  void displayDepartments(List<Department> departments) {
    int size = departments.size();
    Views.gone(departmentsContainer, size == 0);
    for (int i = 0; i < size; i++) {
      Department department = departments.get(i);
      CheckBox checkBox = (CheckBox) Views.inflate(departmentsContainer, R.layout.item_filter_checkbox);
      checkBox.setText(department.getName());
      // The Department object itself is stored as the checkbox tag, and contains relies on
      // Department equality to pre-check the selected ones.
      checkBox.setTag(department);
      checkBox.setChecked(selectedDepartments.contains(department));
      departmentsContainer.addView(checkBox);
    }
    departmentsContainer.showLess();
  }

  void displaySelectedSchool() {
    // anySchool picks which of the two buttons starts checked, so the school group never opens
    // with neither checked.
    View schoolRadioButtonView = anySchool ? anySchoolRadioButton : mySchoolRadioButton;
    schoolRadioGroup.check(schoolRadioButtonView.getId());
  }

  void displaySelectedTags() {
    tagsView.bindTo(null, tags, Observable.just(selectedTags), true);
  }

  void clearAllSelections(Object ignore) {
    sortRadioGroup.clearCheck();
    List<CheckBox> checkBoxes = Views.immediateChildren(departmentsContainer, CheckBox.class);
    for (int i = 0, size = checkBoxes.size(); i < size; i++) {
      checkBoxes.get(i).setChecked(false);
    }
    // Clearing resets school to my school rather than leaving the group empty, so finish reports
    // anySchool as false unless the user picks any school again.
    schoolRadioGroup.check(mySchoolRadioButton.getId());
    tagsView.clearSelection();
  }

  /**
   * Maps a sort to its radio button id; a sort matching none of the five cases yields 0.
   */
  private int sortToRadioId(ProfessorSearchFilters.Sort sort) {
    if (sort.equals(ProfessorSearchFilters.Sort.TOP_RATED)) {
      return R.id.radioSortHighestRated;
    } else if (sort.equals(ProfessorSearchFilters.Sort.MOST_RATED)) {
      return R.id.radioSortMostRated;
    } else if (sort.equals(ProfessorSearchFilters.Sort.ALPHABETICAL)) {
      return R.id.radioSortAlphabetically;
    } else if (sort.equals(ProfessorSearchFilters.Sort.EASY_TO_HARD)) {
      return R.id.radioSortEasyToHard;
    } else if (sort.equals(ProfessorSearchFilters.Sort.HARD_TO_EASY)) {
      return R.id.radioSortHardToEasy;
    }
    return 0;
  }

  /**
   * Inverse of sortToRadioId; -1 from an empty group or any other id gives null, which the
   * listener receives as no sort.
   */
  private ProfessorSearchFilters.Sort radioIdToSort(int radioButtonId) {
    switch (radioButtonId) {
      case R.id.radioSortAlphabetically: {
        return ProfessorSearchFilters.Sort.ALPHABETICAL;
      }
      case R.id.radioSortEasyToHard: {
        return ProfessorSearchFilters.Sort.EASY_TO_HARD;
      }
      case R.id.radioSortHardToEasy: {
        return ProfessorSearchFilters.Sort.HARD_TO_EASY;
      }
      case R.id.radioSortHighestRated: {
        return ProfessorSearchFilters.Sort.TOP_RATED;
      }
      case R.id.radioSortMostRated: {
        return ProfessorSearchFilters.Sort.MOST_RATED;
      }
    }
    return null;
  }

  void finish(Object ignore) {
    ProfessorSearchFilters.Sort selectedSort = radioIdToSort(sortRadioGroup.getCheckedRadioButtonId());
    List<Department> departments = UtilitiesKt.selectedDepartmentsFromCheckboxContainer(departmentsContainer);
    // anySchool is true only when the any-school button is the checked one; anything else,
    // including no check, counts as my school.
    boolean anySchool = schoolRadioGroup.getCheckedRadioButtonId() == anySchoolRadioButton.getId();
    //noinspection ConstantConditions
    ((Listener) getTargetController()).onFiltersSelected(
        selectedSort,
        departments,
        anySchool,
        selectedTags);
  }

  public interface Listener {
    /**
     * Called when the filters have been selected.
     *
     * @param sort       selected sort.
     * @param departments selected departments.
     * @param anySchool {@code true} if searching any school(s), {@code false} for my school only
     * @param tags        selected tags.
     */
    void onFiltersSelected(@Nullable ProfessorSearchFilters.Sort sort,
                           List<Department> departments,
                           boolean anySchool,
                           List<Tag> tags);
  }
}
