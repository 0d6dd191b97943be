/*
 * Entry-flow screen for choosing a school: a search box whose query text drives a schools list,
 * plus a back button. The view model comes from injection; onViewsBound wires the list and the
 * throttled back clicks, and onAttach follows the view model's showBack stream to show or hide the
 * back button. A back click goes to onBackClick, which asks the view model to navigate back.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectschool;

import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.widgets.rx.RxView;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.schools.SchoolsView;
import com.ralleria.ratemyprofessors.ui.flows.entry.BaseEntryController;
import com.ralleria.ratemyprofessors.ui.flows.entry.EntryComp;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SetSchoolController extends BaseEntryController {
    @Inject SetSchoolViewModel viewModel;
    @BindView(R.id.recyclerViewWithHeader) SchoolsView schoolsView;
    @BindView(R.id.searchView) SearchView searchView;

    public static SetSchoolController create() {
        return new SetSchoolController();
    }

    @Override
    public void inject() {
        Deps.with(this, EntryComp.class).inject(this);
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();
        pageTitleTextView.setText(R.string.select_school_blurb);
        // Hands the list both its view model and the live stream of query text from the search
        // box.
        schoolsView.bindTo(viewModel.getSchoolsViewModel(), searchTextChanges());
        // Throttling drops rapid repeated taps so one press yields one back navigation; the
        // subscription ends with the controller lifecycle.
        RxView
                .throttledClicks(backButton)
                .compose(bindToLifecycle())
                .doOnNext((v) -> onBackClick())
                .subscribe(RxLogs.errors(this));
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Subscribed on every attach, each bound to the lifecycle.
        viewModel.showBack()
                .compose(bindToLifecycle())
                .subscribe((showBack) -> {
                    Timber.d("showBack: %s", showBack);
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when it toggles.
                    backButton.setVisibility(!showBack ? View.INVISIBLE : View.VISIBLE);
                });
    }

    @Override
    public View showKeyboardOnAttachForView() {
        return searchView;
    }

    void onBackClick() {
        Timber.d("onBackClick");
        viewModel.navigateBack();
    }

    /**
     * RxBinding emits the current query first and then each change.
     */
    private Observable<CharSequence> searchTextChanges() {
        return RxSearchView.queryTextChanges(searchView);
    }

    @Override
    public int getEntryContentLayoutRes() {
        return R.layout.layout_entry_search_list;
    }
}
