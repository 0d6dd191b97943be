/*
 * Screen for choosing a graduation year from a picker. The view model's year stream fills the text
 * view and refreshes the picker's highlight. Each year picked is passed through the
 * UpdateGraduationYear function from the view model. The done button pops this controller. The
 * picker's highlight predicate reads the year the view model cached from its stream, so the
 * highlight depends on that stream having emitted.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.widgets.rx.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.yearpicker.YearPickerView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import javax.inject.Inject;

public class SelectGraduationYearController extends BaseController {

    /**
     * Set by the members injector when inject() runs, so it must be called before onViewsBound
     * uses it.
     */
    @Inject SelectGraduationYearViewModel viewModel;
    @BindView(R.id.overlayMask) ViewGroup overlayMask;
    @BindView(R.id.yearPickerView) YearPickerView yearPickerView;

    @BindView(R.id.graduationYearTextView) TextView textView;

    @BindView(R.id.endButton) View doneView;

    @Override public void inject() {
        Deps.with(this, TabsComp.class).inject(this);
    }

    @Override public void onViewsBound() {
        super.onViewsBound();

        // Show the current year and keep the picker selection in sync with it
        viewModel.getGraduationYear()
          .compose(bindToLifecycle())
          .doOnNext(RxTextView.text(textView))
          .doOnNext(y -> yearPickerView.notifyYearSelectedChanged())
          .subscribe(RxLogs.errors(this, "current year"));

        // Each picked year goes through UpdateGraduationYear with flatMap; the emitted results are
        // not used here.
        yearPickerView.getSelectedYears()
          .flatMap(viewModel.getUpdateGraduationYear())
          .compose(bindToLifecycle())
          .subscribe(RxLogs.errors(this, "updated year"));

        // Throttled so rapid taps do not pop more than one controller.
        RxView.throttledClicks(doneView)
          .compose(bindToLifecycle())
          .doOnNext((o) -> getRouter().popCurrentController())
          .subscribe(RxLogs.errors(this));

        // A year shows as selected only when it equals the view model's cached year, which starts
        // at -1. Nothing is highlighted until the year stream above has delivered a numeric year
        // and notifyYearSelectedChanged has run.
        yearPickerView.setIsYearSelected(i -> i == viewModel.getCurrentGradYear());
    }

    @Override public int getLayoutRes() {
        return R.layout.controller_select_graduation_year;
    }
}
