/*
 * Presents a list of professors to a ProfsView and turns the view's events into actions. Each
 * professor list from the source stream is stored in a list data source and mapped to RowItems
 * that also carry saved and compared flags, read from two more data sources fed by the saved and
 * compared streams. When either of those streams emits, the changed rows are found by matching ids
 * against the current list, rebuilt in place and redrawn one by one. In onAttach, view events
 * given as row indices are turned into Professor items through the index-to-item transformer, then
 * routed to the two public relays, the interactors or the share action, all bound to the view
 * lifecycle.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import com.calnorix.infrastructure.HasId;
import com.calnorix.infrastructure.ItemsChangedTransformer;
import com.calnorix.infrastructure.ListDataSource;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.RxTransformingDataSource;
import com.calnorix.infrastructure.datasources.IndexToItemTransformer;
import com.calnorix.infrastructure.mvp.AbstractViewPresenter;
import com.calnorix.utilities.Lists;
import difflib.myers.Equalizer;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.IncrementCompareButtonShownCount;
import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ShareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.models.HelpersKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.ui.HasCompareButton;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

/**
 * A presenter for use in professors lists
 */
public class ProfsPresenter
        extends AbstractViewPresenter<ProfsView>
        implements HasCompareButton {

    /**
     * Only stored and handed back through getRowStyle; nothing in this class branches on it.
     */
    public enum RowStyle {SINGLE, DOUBLE}

    /**
     * Two professors count as the same when their ids are equal, whatever their names or ratings,
     * so an entry in the saved or compared list matches a row even when it is a different
     * Professor instance.
     */
    private static final Equalizer<Professor> professorEqualizer =
            (professor, otherProfessor) -> professor.getId().equals(otherProfessor.getId());

    /**
     * PublishRelay never terminates and does not replay, so a professor chosen before anyone
     * subscribes to getProfessorSelectedObservable is dropped.
     */
    private final PublishRelay<Professor> profToViewRelay = PublishRelay.create();
    private final PublishRelay<Professor> profToRateRelay = PublishRelay.create();
    private final RowStyle rowStyle;
    private final PeekProfessor peekProfessor;
    private final ShareProfessor shareProfessor;
    private final CompareProfessor compareProfessor;
    private final ToggleSaveProfessor toggleSaveProfessor;
    private final IncrementCompareButtonShownCount incrementCompareButtonShownCount;
    /**
     * Holds the most recent professor list; the index-to-item transformer and both
     * ItemsChangedTransformers read it, so row positions from the view line up with this list's
     * order.
     */
    private final ListDataSource<Professor> professorsDataSource;
    private final Observable<Boolean> isNoResults;
    private final RxTransformingDataSource<Professor, RowItem> transformingDataSource;
    private final IndexToItemTransformer<Professor> indexToItemTransformer;
    private final Observable<Integer> itemsChangedObservable;

    public ProfsPresenter(final ProfsView view,
                          final RowStyle rowStyle,
                          final Observable<List<Professor>> savedProfessors,
                          final Observable<List<Professor>> professors,
                          final PeekProfessor peekProfessor,
                          final ShareProfessor shareProfessor,
                          final CompareProfessor compareProfessor,
                          final Observable<List<Professor>> professorsBeingCompared,
                          final ToggleSaveProfessor toggleSaveProfessor,
                          final IncrementCompareButtonShownCount incrementCompareButtonShownCount) {
        super(view);
        this.rowStyle = rowStyle;
        this.peekProfessor = peekProfessor;
        this.shareProfessor = shareProfessor;
        this.compareProfessor = compareProfessor;
        this.toggleSaveProfessor = toggleSaveProfessor;
        this.incrementCompareButtonShownCount = incrementCompareButtonShownCount;

        // Captured by the row mapper below and filled only by the saved and compared streams in
        // itemsChangedObservable.
        final ListDataSource<Professor> savedDataSource = ListDataSource.create();
        final ListDataSource<Professor> compareDataSource = ListDataSource.create();
        this.professorsDataSource = ListDataSource.create();

        // doOnNext comes before replay so the data source is written once per distinct list, not
        // once per subscriber; replay(1).refCount() shares one upstream subscription between
        // isNoResults and the transforming data source and gives a late subscriber the last list.
        final Observable<List<Professor>> professorsReplay =
                professors
                        .distinctUntilChanged(Lists::haveSameItems)
                        .doOnNext(professorsDataSource)
                        .replay(1)
                        .refCount(); // replay so that we can subscribe without resubscribing to the source

        // An empty list maps to true and [p1] maps to false; nothing is emitted until the first
        // list arrives, which is why isNoResults() adds a starting value.
        this.isNoResults = professorsReplay.map(list -> list.size() == 0);
        // Saved and compared flags are read from the data sources at mapping time, so a row built
        // before the saved list arrives shows isSaved false until an update re-runs this mapper
        // for its index.
        this.transformingDataSource =
                RxTransformingDataSource.from(professorsReplay, professor ->
                        rowItemForProfessor(
                                professor,
                                HelpersKt.containsProfessor(savedDataSource.asList(), professor),
                                HelpersKt.containsProfessor(compareDataSource.asList(), professor)));

        this.indexToItemTransformer = IndexToItemTransformer.with(professorsDataSource);

        final Action1<Integer> updateAction = transformingDataSource::updateItemAtIndex;

        // Each stream writes its data source before ItemsChangedTransformer runs, so when
        // updateAction re-maps a row the mapper already sees the new saved or compared contents.
        // The same index then reaches view.notifyItemChanged through getItemChangedObservable.
        // Both data sources are fed only while this stream is subscribed, which in this class
        // happens in onAttach.
        this.itemsChangedObservable =
                Observable
                        .merge(
                                savedProfessors
                                        .doOnNext(savedDataSource)
                                        .compose(ItemsChangedTransformer.with(professorsDataSource, professorEqualizer))
                                        .doOnNext(updateAction),
                                professorsBeingCompared
                                        .doOnNext(compareDataSource)
                                        .compose(ItemsChangedTransformer.with(professorsDataSource, professorEqualizer))
                                        .doOnNext(updateAction)
                        );
    }

    @Override
    public void onAttach() {
        super.onAttach();

        final ProfsView view = getView();
        final Observer<Object> logErrors = getLogErrors();

        // Each attach counts as one more showing of the compare button.
        registerCompareButtonScreenShown();

        //UI Observers

        isNoResults()
                .compose(bindToLifecycle())
                .doOnNext(view::showNoResultsView)
                .subscribe(logErrors);

        // isNoResults is subscribed just above with a leading false, so the no-results view is
        // hidden before the first list arrives.
        getDataSetChangedObservable()
                .compose(bindToLifecycle())
                .doOnNext(v -> view.notifyDataSetChanged())
                .subscribe(logErrors);

        // An index is emitted only after updateAction has rebuilt that row, so the view redraws
        // the new RowItem.
        getItemChangedObservable()
                .compose(bindToLifecycle())
                .doOnNext(view::notifyItemChanged)
                .subscribe(logErrors);

        //View Events

        view.getViewEvents()
                .compose(indexToItemTransformer)
                .mergeWith(view.getPeekViewEvents())
                .compose(bindToLifecycle())
                .doOnNext(profToViewRelay)
                .subscribe(logErrors);

        // Here bindToLifecycle is applied before the index lookup, and the view itself goes to the
        // peek interactor as the receiver of peek actions.
        view.getPeekEvents()
                .compose(bindToLifecycle())
                .compose(indexToItemTransformer)
                .doOnNext(professor -> peekProfessor.call(professor, view))
                .subscribe(logErrors);

        // Row taps arrive as indices and are resolved to professors; peek-view taps already carry
        // a Professor, so only the first stream goes through the transformer before merging into
        // the rate relay.
        view.getRateEvents()
                .compose(indexToItemTransformer)
                .mergeWith(view.getPeekRateEvents())
                .compose(bindToLifecycle())
                .doOnNext(profToRateRelay)
                .subscribe(logErrors);

        // Save and unsave both call the same toggle interactor. Any resulting change to the saved
        // list comes back through the saved-professors stream in the constructor and redraws the
        // row. An error ends this subscription.
        Observable.merge(
                view.getSaveEvents(),
                view.getUnsaveEvents())
                .compose(bindToLifecycle())
                .compose(indexToItemTransformer)
                .flatMap(toggleSaveProfessor)
                .subscribe(logErrors);

        // Indices from the list and professors from the peek view both reach the compare
        // interactor, whose inner streams flatMap merges.
        view.getCompareEvents()
                .compose(indexToItemTransformer)
                .mergeWith(view.getPeekCompareEvents())
                .compose(bindToLifecycle())
                .flatMap(compareProfessor)
                .subscribe(logErrors);

        // Sharing is offered only from the peek view, so no index lookup is needed.
        view.getPeekShareEvents()
                .compose(bindToLifecycle())
                .doOnNext(shareProfessor)
                .subscribe(logErrors);
    }

    @Override
    public void registerCompareButtonScreenShown() {
        this.incrementCompareButtonShownCount.call();
    }

    /**
     * Fed by list row taps and peek-view taps alike, once onAttach has run.
     */
    public Observable<Professor> getProfessorSelectedObservable() {
        return profToViewRelay;
    }

    public Observable<Professor> getRateProfessorEvents() {
        return profToRateRelay;
    }

    public RowStyle getRowStyle() {
        return rowStyle;
    }

    public RxDataSource<RowItem> getDataSource() {
        return transformingDataSource;
    }

    ////////////////////////////////////////////////////////////////
    //// Private Helpers
    ////////////////////////////////////////////////////////////////

    private Observable<Boolean> isNoResults() {
        // startWith(false) makes the first value arrive at once on subscribe; after that comes the
        // replayed or next list's emptiness.
        return isNoResults.startWith(false);  // guarantee stream
    }

    @SuppressWarnings("WeakerAccess")
    Observable<Void> getDataSetChangedObservable() {
        return transformingDataSource.getDataSetChangedObservable();
    }

    @SuppressWarnings("WeakerAccess")
    Observable<Integer> getItemChangedObservable() {
        return itemsChangedObservable;
    }

    /**
     * Only a ProfessorFull carries a department; a plain Professor gets "", so a row for a plain
     * Professor with id "7" and rating 4.5 has department "".
     */
    static RowItem rowItemForProfessor(final Professor professor,
                                       final boolean isSaved,
                                       final boolean isBeingCompared) {
        final String department;
        if (professor instanceof ProfessorFull) {
            department = ((ProfessorFull) professor).getDepartment();
        } else {
            department = "";
        }
        return new RowItem(
                professor.getId(),
                professor.getAverageRating(),
                professor.getName(),
                department,
                isSaved,
                isBeingCompared
        );
    }

    ////////////////////////////////////////////////////////////////
    //// Static Types
    ////////////////////////////////////////////////////////////////

    public static class RowItem implements HasId {

        /**
         * RowItem holds all of a row's display data, so that equals and hashCode below can tell
         * rows apart.
         */
        private final String id;
        private final Float rating;
        private final String name;
        private final String department;
        private final boolean isSaved;
        private final boolean isBeingCompared;

        RowItem(final String id,
                final Float rating,
                final String name,
                final String department,
                final boolean isSaved,
                final boolean isBeingCompared) {
            this.id = id;
            this.rating = rating;
            this.name = name;
            this.department = department;
            this.isSaved = isSaved;
            this.isBeingCompared = isBeingCompared;
        }

        @Override
        public String getId() {
            return id;
        }

        public Float getRating() {
            return rating;
        }

        public String getName() {
            return name;
        }

        public String getDepartment() {
            return department;
        }

        public boolean isSaved() {
            return isSaved;
        }

        public boolean isBeingCompared() {
            return isBeingCompared;
        }

        /**
         * All six fields count, so a row whose saved flag flips from false to true is unequal to
         * its old version. Rating and department are null-safe; a null id or name on this item
         * would throw.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final RowItem item = (RowItem) o;

            if (isSaved() != item.isSaved()) return false;
            if (isBeingCompared() != item.isBeingCompared()) return false;
            if (!getId().equals(item.getId())) return false;
            if (getRating() != null ? !getRating().equals(item.getRating()) : item.getRating() != null) return false;
            if (!getName().equals(item.getName())) return false;
            return getDepartment() != null ? getDepartment().equals(item.getDepartment()) : item.getDepartment() == null;
        }

        /**
         * Uses the same six fields as equals, so equal rows hash alike; each boolean adds 1 or 0
         * after the usual multiply by 31.
         */
        @Override
        public int hashCode() {
            int result = getId().hashCode();
            result = 31 * result + (getRating() != null ? getRating().hashCode() : 0);
            result = 31 * result + getName().hashCode();
            result = 31 * result + (getDepartment() != null ? getDepartment().hashCode() : 0);
            result = 31 * result + (isSaved() ? 1 : 0);
            result = 31 * result + (isBeingCompared() ? 1 : 0);
            return result;
        }
    }
}
