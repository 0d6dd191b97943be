/*
 * Custom FrameLayout that lists DepartmentSelectionViewModel row items in a RecyclerView, covers
 * it with a progress hud until data arrives and shows a no-results text for an empty list.
 * Construction inflates the layout and reads XML flags, and bindTo builds the adapter over the
 * view model's data source. The view model streams are subscribed only once a view model is bound
 * and the view is attached, by whichever of bindTo or onAttachedToWindow happens last. Every
 * subscription ends with the view's lifecycle through RxLifecycleAndroid.bindView, and each later
 * reattach subscribes again.
 */
package com.ralleria.ratemyprofessors.ui.components.departments;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.RecyclerViews;
import com.calnorix.widgets.ProgressHud;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.utility.Differ;

import javax.annotation.Nullable;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class DepartmentSelectionView extends FrameLayout {
    private static final boolean DEFAULT_ANIMATE_DATA_SET_CHANGES = true;
    private static final boolean DEFAULT_TOGGLE_SELECTED_ON_ROW_CLICK = false;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.noResultsView) TextView noResultsTextView;
    /**
     * Built from hud_cover in init; shown at the start of each binding and hidden on the next
     * data-set change.
     */
    Hud hud;
    private DataSourceAdapter<DepartmentSelectionViewModel.RowItem> adapter;
    private DepartmentSelectionViewModel viewModel;
    /**
     * These three flags come from XML in init and are read later: rowClickable when bindTo builds
     * the adapter, toggleSelectedOnRowClick when completeBindingToViewModel asks for toggle
     * clicks, and animateDataSetChanges on every refresh.
     */
    private boolean rowClickable = true;
    private boolean toggleSelectedOnRowClick = DEFAULT_TOGGLE_SELECTED_ON_ROW_CLICK;
    private boolean animateDataSetChanges = DEFAULT_ANIMATE_DATA_SET_CHANGES;
    private Differ<DepartmentSelectionViewModel.RowItem> differ;

    public DepartmentSelectionView(Context context) {
        super(context);
        init(context, null);
    }

    public DepartmentSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DepartmentSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_department_selection, this, true);
        ButterKnife.bind(this);
        RecyclerViews.hideKeyboardOnScroll(recyclerView);
        hud = ProgressHud.from(this, R.layout.hud_cover);
        // Views created from code get no attributes, so the field defaults stay.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DepartmentSelectionView);
        // The numeric arguments are positions in R.styleable.DepartmentSelectionView. The text is
        // replaced only when the attribute is present; otherwise the layout's own text stays.
        String noResultsText = a.getString(2);
        if (noResultsText != null) {
            noResultsTextView.setText(noResultsText);
        }
        boolean nestedScrollingEnabled = a.getBoolean(1, true);
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
        rowClickable = a.getBoolean(3, true);
        toggleSelectedOnRowClick = a.getBoolean(4, DEFAULT_TOGGLE_SELECTED_ON_ROW_CLICK);
        animateDataSetChanges = a.getBoolean(0, DEFAULT_ANIMATE_DATA_SET_CHANGES);
        // The TypedArray must be recycled once read; every value has already been copied into a
        // field.
        a.recycle();
    }

    /**
     * May be called before or after attachment. If the view is not attached yet,
     * onAttachedToWindow finishes the binding. The adapter must exist before that step because the
     * click streams come from it.
     */
    public void bindTo(DepartmentSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        Context context = getContext();
        recyclerView.setLayoutManager(layoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        DataSource<DepartmentSelectionViewModel.RowItem> dataSource = viewModel.getDataSource();
        adapter = DataSourceAdapter.builder(dataSource, DepartmentViewHolder.CREATOR)
                .rowClickable(rowClickable)
                .build();
        recyclerView.setAdapter(adapter);
        // Used by notifyDataSetChanged when animateDataSetChanges is on.
        differ = Differ.with(dataSource, adapter);
        if (isAttachedToWindow()) {
            completeBindingToViewModel();
        }
    }

    private Observable<Integer> itemClicks() {
        return adapter.itemClicks(R.id.departmentSelectionRow);
    }

    /**
     * Clicks on the item decoration; also includes {@link #itemClicks()} when
     * toggleSelectedOnRowClick is set.*/
    public Observable<Integer> toggleItemClicks() {
        // Emits adapter positions. With the flag on, a row click goes both here and to the
        // row-click stream subscribed in completeBindingToViewModel.
        Observable<Integer> observable = adapter.itemClicks(R.id.itemDecorationContainer);
        if (toggleSelectedOnRowClick) {
            return Observable.merge(observable, itemClicks());
        }
        return observable;
    }

    public void notifyDataSetChanged() {
        // A call made before bindTo only logs a warning and changes nothing.
        if (adapter == null) {
            Timber.w("adapter == null");
            return;
        }
        if (animateDataSetChanges) {
            differ.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // There is nothing to subscribe to yet; bindTo completes the binding later because it
        // checks isAttachedToWindow.
        if (viewModel == null) {
            return;
        }
        completeBindingToViewModel();
    }

    private void completeBindingToViewModel() {
        // A single observer from RxLogs.errors is shared by all four subscriptions.
        Observer logObserver = RxLogs.errors(DepartmentSelectionView.this);
        hud.show();
        // displayItems in the view model replays its latest list, so a list that already exists
        // arrives at once and hides the hud straight away.
        viewModel.getDataSetChangedObservable()
                .compose(RxLifecycleAndroid.bindView(DepartmentSelectionView.this))
                .doOnNext(ignored -> {
                    hud.hide();
                    notifyDataSetChanged();
                })
                .subscribe(logObserver);
        // The view model's transformer turns row positions into departments; bindView ends the
        // subscription when the view detaches.
        itemClicks()
                .compose(RxLifecycleAndroid.bindView(DepartmentSelectionView.this))
                .compose(viewModel.getRowClicksTransformer())
                .doOnNext(RxLogs.d(DepartmentSelectionView.this, "rowClicks"))
                .subscribe(logObserver);
        toggleItemClicks()
                .compose(RxLifecycleAndroid.bindView(DepartmentSelectionView.this))
                .compose(viewModel.getToggledTransformer())
                .doOnNext(RxLogs.d(DepartmentSelectionView.this, "toggleClicks"))
                .subscribe(logObserver);
        // RxView.visibility with View.GONE shows the text for true and sets it GONE for false, so
        // an empty list makes the text visible.
        viewModel.isNoResults()
                .compose(RxLifecycleAndroid.bindView(DepartmentSelectionView.this))
                .doOnNext(RxView.visibility(noResultsTextView, View.GONE))
                .subscribe(logObserver);
    }

    private static RecyclerView.LayoutManager layoutManager(Context context) {
        return new LinearLayoutManager(context);
    }
}
