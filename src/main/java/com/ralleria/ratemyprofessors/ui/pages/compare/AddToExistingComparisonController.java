/*
 * Bottom-sheet panel that lists the user's comparisons and adds the current comparison's first
 * professor to the comparison the user taps. Injected observables supply the current comparison,
 * whose name is shown in the top bar, and the list of comparisons. That list reaches a
 * RecyclerView adapter through a data source, and a Differ receives each change. Row clicks are
 * turned from indices into comparisons, paired with the latest professor and passed to the
 * delegate, and the controller subscribes to the observable the delegate returns. While attached,
 * the controller listens to the docked bottom sheet and swaps the trash and close buttons as the
 * sheet slides, expands or collapses.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnorix.infrastructure.RxObservableDataSource;
import com.calnorix.infrastructure.datasources.IndexToItemTransformer;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.FooterViewHolder;
import com.calnorix.recyclerview.HeaderViewHolder;
import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.flows.tabs.saved.ComparisonRowHolder;
import com.ralleria.ratemyprofessors.ui.utility.Differ;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

import timber.log.Timber;

public class AddToExistingComparisonController extends BaseController implements DockedBottomSheet.Listener {

    // -----------------------------------------------------------------------------
    // Dependencies

    @Inject DockedBottomSheet dockedBottomSheet;
    @Inject Observable<Comparison> currentComparisonObservable;
    @Inject Observable<List<Comparison>> comparisonsObservable;
    @Inject Delegate delegate;

    // -----------------------------------------------------------------------------
    // Views

    @BindView(R.id.topBar) View topbar;
    @BindView(R.id.comparisonNameTextView) TextView comparisonNameTextView;
    @BindView(R.id.trashButton) ImageView trashButton;
    @BindView(R.id.closeButton) ImageView closeButton;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    // -----------------------------------------------------------------------------
    // BaseController

    @Override public int getLayoutRes() {
        return R.layout.controller_add_to_existing_comparison;
    }

    @Override public void inject() {
        // Fills the @Inject fields from the TabsComp component that Deps finds for this
        // controller.
        Deps.with(this, TabsComp.class).inject(this);
    }

    // -----------------------------------------------------------------------------
    // Attributes

    private DataSourceAdapter<Comparison> adapter;

    // -----------------------------------------------------------------------------
    // Constants

    private static final Observer<Object> errors = RxLogs.errors("AddToExistingComparisonController");

    // -----------------------------------------------------------------------------
    // Lifecycle

    @Override public void onViewsBound() {
        super.onViewsBound();

        // Drawer name
        Observable<Comparison> currentComparisonObservable = this.currentComparisonObservable
            .replay(1)
            .refCount();
        // The local copy shares one upstream subscription through replay(1).refCount(), so this
        // name chain and the professor chain below see the same latest comparison. A late
        // subscriber gets the last value at once. Null comparisons are skipped here, so the label
        // keeps the previous name.
        currentComparisonObservable
            .filter(RxFilters.notNull())
            .compose(bindToLifecycle())
            .map(Comparison::getName)
            .doOnNext(RxTextView.text(comparisonNameTextView))
            .subscribe(errors);

        // Adapter
        RxObservableDataSource<Comparison> dataSource = RxObservableDataSource.from(comparisonsObservable
            .replay(1)
            .refCount()
            .compose(bindToLifecycle()));
        // Rows come from a data source that replays the latest list. The header layout holds the
        // new-comparison button, whose clicks are handled at the end of this method.
        adapter = new DataSourceAdapter.Builder<>(dataSource, ComparisonRowHolder.addItemCreator())
            .rowClickable(true)
            .headerViewHolderCreator(HeaderViewHolder.creator(R.layout.header_add_to_saved_comparison, R.id.newComparisonButton))
            .footerViewHolderCreator(FooterViewHolder.creator(R.layout.footer_comparison_add))
            .build();
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Differ
        Differ differ = Differ.with(dataSource, adapter);
        // Each data-set change from the source goes to a Differ built from that same source and
        // adapter.
        dataSource.getDataSetChangedObservable()
            .doOnNext(differ)
            .subscribe(errors);

        // Takes the first professor of the current comparison. A null or empty comparison maps to
        // null and is filtered out. Because withLatestFrom drops clicks until this stream has
        // emitted, clicks made before any professor exists do nothing.
        Observable<Professor> currentProfessorObservable = currentComparisonObservable
            .map(comparison -> {
                if (comparison == null) {
                    return null;
                }

                List<Professor> professors = comparison.getProfessors();
                if (professors.size() > 0) {
                    return professors.get(0);
                }

                return null;
            })
            .filter(RxFilters.notNull());
        // A tap on the row body and a tap on its close button both add the professor.
        // IndexToItemTransformer turns indices into comparisons, and each one is combined with the
        // latest professor. The delegate's Observable<Void> is flattened so it is subscribed once
        // per click, and its errors reach the logging observer.
        Observable
            .merge(
                // When click on the overall item
                adapter.itemClicks(R.id.comparisonItem),
                // When click on the x button
                adapter.itemClicks(R.id.closeButton))
            .compose(IndexToItemTransformer.with(dataSource))
            .withLatestFrom(currentProfessorObservable, delegate::addProfessorToComparison)
            .compose(bindToLifecycle())
            .flatMap(added -> added)
            .doOnNext(RxLogs.d(this, "addProfessorToComparison"))
            .subscribe(errors);

        // Trash button
        RxView.clicks(trashButton)
            .compose(bindToLifecycle())
            .doOnNext(delegate.getRemoveCurrentComparison())
            .subscribe(errors);

        // Close button
        RxView.clicks(closeButton)
            .compose(bindToLifecycle())
            .doOnNext(this::collapse)
            .subscribe(RxLogs.observer(this, "closeButton"));

        // Top bar clicks
        RxView.clicks(topbar)
            .compose(bindToLifecycle())
            .doOnNext(this::expand)
            .subscribe(errors);

        // Create new comparison
        adapter.itemClicks(R.id.newComparisonButton)
            .compose(bindToLifecycle())
            .doOnNext(integer -> delegate.startNewComparison())
            .subscribe(errors);
    }

    @Override protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // The listener is set on attach and removed on detach, so sheet callbacks touch the
        // buttons only while the view is attached.
        dockedBottomSheet.setListener(this);
    }

    @Override protected void onDetach(@NonNull View view) {
        super.onDetach(view);

        Timber.d("onDetach");
        dockedBottomSheet.removeListener(this);
    }

    /**
     * Takes the Void that RxView.clicks emits so the method can serve as a doOnNext action; expand
     * follows the same pattern.
     */
    private void collapse(Void v) {
        dockedBottomSheet.collapse();
    }

    private void expand(Void v) {
        dockedBottomSheet.expand();
    }

    // -----------------------------------------------------------------------------
    // DockedBottomSheet.Listener

    @Override public void onStateChange(DockedBottomSheet.State state) {
        // While the sheet moves, both buttons are visible and onSlide cross-fades them. At rest
        // only the matching one stays visible: close when expanded, trash when collapsed.
        switch (state) {
            case DRAGGING:
            case SETTLING:
                Views.visible(closeButton, trashButton);
                break;

            case EXPANDED:
                Views.visible(closeButton);
                Views.invisible(trashButton);
                break;

            case COLLAPSED:
                Views.visible(trashButton);
                Views.invisible(closeButton);
                // From the first collapse on, the sheet is marked not hideable.
                dockedBottomSheet.setHideable(false);
                break;

            default:
                break;
        }
    }

    @Override public void onSlide(float slideOffset) {
        // slideOffset is used directly as alpha, so the buttons fade in opposite directions. At 0
        // close is transparent and trash opaque, at 1 the reverse, and at 0.25 close has 0.25
        // alpha and trash 0.75.
        closeButton.setAlpha(slideOffset);
        trashButton.setAlpha(1 - slideOffset);
    }

    // -----------------------------------------------------------------------------
    // Delegate

    public interface Delegate {
        /**
         * Used as a doOnNext on trash clicks, so the action receives the Void click value.
         */
        Action1<Object> getRemoveCurrentComparison();
        void startNewComparison();
        /**
         * The returned observable is flattened into the click stream, so the controller subscribes
         * to it once for each click.
         */
        Observable<Void> addProfessorToComparison(Comparison comparison, Professor professor);
    }
}
