/*
 * Shows saved comparisons as a tab page: a RecyclerView list with a count header, or a "no
 * comparisons" message when the list is empty. inject() builds the presenter and passes it this
 * controller wrapped in the analytics view. The presenter's constructor calls
 * setComparisonDataSource at once, which creates the adapter and the differ. onAttach then
 * subscribes to the adapter's click streams and to data-set changes. Row taps go to the injected
 * display action, and close-button taps become delete requests in the presenter.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnorix.conductor.Tab;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.Compare;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.CountHeaderViewHolder;
import com.ralleria.ratemyprofessors.ui.utility.Differ;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class SavedComparisonsController extends BaseController<SavedComparisonsPresenter> implements Tab, SavedComparisonsView {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.noResultsView) TextView noResultsView;
    /**
     * Injected by SavedComparisonsController_MembersInjector, which is why the field cannot be
     * private.
     */
    @Compare.Display @Inject Action1<Comparison> displayComparison;

    /**
     * Both stay null until setComparisonDataSource runs; notify and the click-stream getters
     * dereference them, so they need that call first.
     */
    private DataSourceAdapter<Comparison> adapter;
    private Differ<Comparison> differ;

    @Override
    public int getLayoutRes() {
        return R.layout.controller_saved_comparisons;
    }

    @Override
    public void inject() {
        // Members are injected before the presenter is built, so displayComparison is set by the
        // time any selection arrives.
        TabsComp tabsComp = Deps.with(this, TabsComp.class);
        tabsComp.inject(this);
        SavedComparisonsView view = AnalyticsSavedComparisonsView.wrap(this);
        // The presenter constructor calls setComparisonDataSource, which uses recyclerView, so the
        // views must already be bound when inject runs.
        setPresenter(new SavedComparisonsPresenter(view, tabsComp));
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();
        // The empty message is set here; setNoComparisons only toggles visibility.
        noResultsView.setText(R.string.no_comparisons_to_show);
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.comparisons);
    }

    @Override
    public void onTabReSelected() {
        // A reselect can arrive while the view is unbound, when recyclerView is null.
        if (recyclerView != null)
            recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void setComparisonDataSource(RxDataSource<Comparison> comparisonDataSource, Observable<Integer> countModel) {
        // The header shows the count from countModel through the showing_d_comparisons string;
        // rows are clickable so itemClicks can report them.
        adapter = new DataSourceAdapter.Builder<>(comparisonDataSource, ComparisonRowHolder.creator())
                .rowClickable(true)
                .headerViewHolderCreator(CountHeaderViewHolder.creator(R.string.showing_d_comparisons, false, countModel))
                .build();
        recyclerView.setAdapter(adapter);
        // The differ pairs the same data source with this adapter; notifyComparisonsDataSetChanged
        // goes through it rather than straight to the adapter.
        differ = Differ.with(comparisonDataSource, adapter);
    }

    @Override
    public void notifyComparisonsDataSetChanged() {
        differ.notifyDataSetChanged();
    }

    @Override
    public Observable<Integer> getComparisonSelectedEvents() {
        // Emits adapter positions of clicks on the row's comparisonItem view; the presenter maps
        // them back to Comparison objects.
        return adapter.itemClicks(R.id.comparisonItem);
    }

    @Override
    public void displayComparison(Comparison comparison) {
        displayComparison.call(comparison);
    }

    @Override
    public Observable<Integer> getDeleteComparisonEvents() {
        // Clicks on a row's close button come through the same adapter, separated only by this id.
        return adapter.itemClicks(R.id.closeButton);
    }

    @Override
    public void setNoComparisons(boolean empty) {
        // The list and the empty message always get opposite flags.
        Views.gone(recyclerView, empty);
        Views.gone(noResultsView, !empty);
    }

    @Override
    public void showTitle() {
        // Only logs here; the analytics wrapper handles the tracking for this call.
        Timber.d("showTitle() called");
    }
}
