/*
 * Drives the saved-comparisons tab by sharing one stream of comparison lists among the view's data
 * source, the count header and the empty-state toggle. The constructor builds the shared stream
 * and hands the view its data source and count at once. onAttach subscribes to data-set changes,
 * to selection and delete clicks, and to emptiness, each bound to the lifecycle and reporting
 * errors to one logging observer. Click streams give adapter indices, which indexToItemTransformer
 * turns into Comparison objects before display or deletion.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.RxObservableDataSource;
import com.calnorix.infrastructure.datasources.IndexToItemTransformer;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.mvp.PagePresenter;
import com.ralleria.ratemyprofessors.domain.interactors.DeleteComparison;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import java.util.List;

import rx.Observable;
import rx.Observer;

public class SavedComparisonsPresenter extends AbstractPresenter<SavedComparisonsView> implements PagePresenter {

    public interface Injector {
        Observable<List<Comparison>> getComparisonsObservable();
        DeleteComparison getDeleteComparison();
    }

    private final Injector inj;
    private final Observable<List<Comparison>> comparisonsObservable;
    private final RxDataSource<Comparison> dataSource;
    private final IndexToItemTransformer<Comparison> indexToItemTransformer;

    public SavedComparisonsPresenter(SavedComparisonsView view, Injector injector) {
        super(view);
        inj = injector;
        // With replay(1) and refCount, all subscribers share one upstream subscription, and a late
        // subscriber gets the latest list at once. The connection ends when the last subscriber
        // leaves.
        comparisonsObservable = inj.getComparisonsObservable()
                .replay(1)
                .refCount()
                .compose(bindToLifecycle());
        // The data source and the transformer both read this same shared stream, so an index
        // always resolves against the list the adapter is showing.
        dataSource = RxObservableDataSource.from(comparisonsObservable);
        indexToItemTransformer = IndexToItemTransformer.with(dataSource);

        // The count goes to the header as the list size, repeated only on change. For example,
        // lists of 3, 3, then 2 items give 3 and then 2.
        view.setComparisonDataSource(dataSource, comparisonsObservable.map(List::size).distinctUntilChanged());

    }

    @Override
    public void onAttach() {
        super.onAttach();
        SavedComparisonsView view = getView();
        // All four subscriptions share this observer, so errors from any of them are only logged.
        Observer<Object> logErrors = getLogErrors();

        dataSource.getDataSetChangedObservable()
                .compose(bindToLifecycle())
                .doOnNext(aVoid -> view.notifyComparisonsDataSetChanged())
                .subscribe(logErrors);

        view.getComparisonSelectedEvents()
                .compose(bindToLifecycle())
                .compose(indexToItemTransformer)
                .doOnNext(view::displayComparison)
                .subscribe(logErrors);

        view.getDeleteComparisonEvents()
                .compose(bindToLifecycle())
                .compose(indexToItemTransformer)
                .flatMap(inj.getDeleteComparison())
                .subscribe(logErrors);

        comparisonsObservable
                .compose(bindToLifecycle())
                .map(comparisons -> comparisons.size() == 0)
                .doOnNext(view::setNoComparisons)
                .subscribe(logErrors);

    }

    @Override
    public void onSelected() {
        // Called when this page is selected in the pager.
        getView().showTitle();
    }
}
