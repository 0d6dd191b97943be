/*
 * Shows a filter screen with a sort choice and one checkbox per class code, and reports the user's
 * picks back to the controller that opened it. The static factory stores the starting state and
 * makes the listener the target controller, and onViewsBound draws that state and subscribes to
 * the two buttons. Selections live only in the views until Done is pressed, when finish reads them
 * back, calls the listener and pops the screen. Clear only resets the views, so nothing reaches
 * the listener unless Done follows.
 */
package com.ralleria.ratemyprofessors.ui.components.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.utilities.Lists;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.utility.UtilitiesKt;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observer;

import timber.log.Timber;

public class FiltersController extends BaseController {

  /**
   * The listener must also be a Conductor Controller, because it is kept as the target controller
   * and cast back to Listener in finish; any other listener throws IllegalArgumentException.
   */
  public static FiltersController with(String selectedSort,
                                       List<String> classCodes,
                                       List<String> selectedClassCodes,
                                       Listener listener) {
    FiltersController controller = new FiltersController();
    controller.selectedSort = selectedSort;
    controller.classCodes = Lists.makeImmutable(classCodes);
    // The selected codes go into a new list sized to the full code list, so later changes to the
    // caller's list do not reach this controller.
    controller.selectedClassCodes = Lists.arrayList(classCodes.size());
    controller.selectedClassCodes.addAll(selectedClassCodes);
    if (listener instanceof Controller) {
      //noinspection ConstantConditions
      controller.setTargetController((Controller) listener);
    } else {
      throw new IllegalArgumentException("Listener must be a Controller");
    }
    return controller;
  }
  @BindView(R.id.clearButton) View clearButton;
  @BindView(R.id.doneButton) View doneButton;
  @BindView(R.id.sortRadioGroup) RadioGroup sortRadioGroup;
  @BindView(R.id.checkboxContainer) ViewGroup checkboxContainer;

  private String selectedSort = null;
  private List<String> classCodes = Lists.empty();
  private List<String> selectedClassCodes = Lists.empty();

  @Override
  public void inject() {
  }

  @Override
  public void onViewsBound() {
    super.onViewsBound();
    Timber.d("targetController = %s", getTargetController());
    displaySelectedSort();
    displayClasses();

    final Observer logErrors = RxLogs.errors(this);
    // finish runs before the pop, so the listener gets the result while this controller is still
    // on the stack with it as target.
    RxView.throttledClicks(doneButton)
          .compose(bindToLifecycle())
          .doOnNext(this::finish)
          .doOnNext(this::popCurrentController)
          .subscribe(logErrors);

    RxView.throttledClicks(clearButton)
          .compose(bindToLifecycle())
          .doOnNext(this::clearAllSelections)
          .subscribe(logErrors);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.controller_filters;
  }

  void displaySelectedSort() {
    if (selectedSort == null) {
      return;
    }
    // Radio buttons carry their sort key as a tag, so the stored string is matched by tag rather
    // than by id.
    View view = sortRadioGroup.findViewWithTag(selectedSort);
    sortRadioGroup.check(view.getId());
  }

  void displayClasses() {
    int size = classCodes.size();
    // The container's visibility follows whether any codes exist, so an empty list leaves no blank
    // section.
    Views.gone(checkboxContainer, size == 0);
    for (int i = 0; i < size; i++) {
      String courseCode = classCodes.get(i);
      CheckBox checkBox = (CheckBox) Views.inflate(checkboxContainer, R.layout.item_filter_checkbox);
      checkBox.setText(courseCode);
      // A code starts checked when it appears in the selected list, compared with String equality.
      checkBox.setChecked(selectedClassCodes.contains(courseCode));
      checkboxContainer.addView(checkBox);
    }
  }

  void clearAllSelections(Object ignore) {
    sortRadioGroup.clearCheck();
    List<CheckBox> checkBoxes = Views.immediateChildren(checkboxContainer, CheckBox.class);
    for (int i = 0, size = checkBoxes.size(); i < size; i++) {
      checkBoxes.get(i).setChecked(false);
    }
  }

  void finish(Object ignore) {
    // With nothing checked, getCheckedRadioButtonId returns -1, findViewById finds no view, and
    // the sort passed on is null.
    View radioButton = sortRadioGroup.findViewById(sortRadioGroup.getCheckedRadioButtonId());
    String selectedSort = radioButton != null ? ((String) radioButton.getTag()) : null;
    List<String> classCodes = UtilitiesKt.selectedClassesFromCheckboxContainer(checkboxContainer);
    //noinspection ConstantConditions
    ((Listener) getTargetController()).onFiltersSelected(selectedSort, classCodes);
  }

  public interface Listener {
    /**
     * Called when the filters have been selected.
     *
     * @param sort         selected sort.
     * @param classCodes   selected classes.
     */
    void onFiltersSelected(@Nullable String sort, List<String> classCodes);
  }
}
