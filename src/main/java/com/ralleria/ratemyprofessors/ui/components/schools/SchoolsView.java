/*
 * Builds the school list screen once it is attached, wiring debounced search text through the view
 * model's transformer and refreshing the list after each result. bindTo must run before attach;
 * the adapter, subscriptions and click stream are all created in onAttachedToWindow. The heading
 * and school-list subscriptions end when the view detaches. Each refresh toggles between the list
 * and the no-results view based on how many schools the data source holds.
 */
package com.ralleria.ratemyprofessors.ui.components.schools;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DividerItemDecoration;
import com.calnorix.recyclerview.RecyclerViews;
import com.calnorix.widgets.utility.Views;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.ralleria.ratemyprofessors.R;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Composition of a {@link RecyclerView} and some chrome (text, images, etc...) to display a list of schools.
 * Pass text observable from text field to {@link SchoolsView#bindTo(SchoolsViewModel, Observable)}.
 * <p/>
 * Uses {@link SchoolsViewModel} {@link Observable.Transformer} to effectively map schools to searchTerm.
 */
public class SchoolsView extends FrameLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noResultsView)
    View noResultsView;

    @BindView(R.id.listHeadingTextView)
    TextView listHeadingTextView;

    /**
     * Stays null until the view is attached with a bound view model.
     */
    @Nullable
    private SchoolsAdapter adapter;

    private SchoolsViewModel viewModel;
    private Observable<CharSequence> searchTextChanges;

    public SchoolsView(Context context) {
        this(context, null);
    }

    public SchoolsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchoolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate
        LayoutInflater.from(context).inflate(R.layout.view_list_with_header, this, true);
        ButterKnife.bind(this);

        // Registered before any adapter exists, so it applies to whatever list is set later.
        RecyclerViews.hideKeyboardOnScroll(recyclerView);

        // Add dividers
        recyclerView.addItemDecoration(
            DividerItemDecoration.with(context, 1));

        // Attributes handling
        if (attrs == null) {
            // Without XML attributes, nested scrolling keeps the RecyclerView's default.
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SchoolsView);

        // Index 0 is the first attribute in the SchoolsView styleable; it defaults to enabled when
        // the attribute is absent.
        final boolean isNestedScrollingEnabled = a.getBoolean(0, true);
        recyclerView.setNestedScrollingEnabled(isNestedScrollingEnabled);

        // The TypedArray must be released after reading; it must not be used past this point.
        a.recycle();
    }

    /**
     * Only stores references; nothing is subscribed until onAttachedToWindow, so calling this
     * after attach has no effect until the next attach.
     */
    public void bindTo(SchoolsViewModel viewModel, Observable<CharSequence> textChanges) {
        this.viewModel = viewModel;
        this.searchTextChanges = textChanges;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // With no view model bound, the list stays without an adapter.
        if (viewModel == null) {
            return;
        }

        Context context = getContext();
        adapter = new SchoolsAdapter(
            viewModel.getDataSource(),
            ContextCompat.getColor(context, R.color.colorPrimary));
        // Typing "a" then "ab" within 250 ms emits only "ab"; results return to the main thread
        // because debounce emits on another scheduler, and the adapter gets the term before the
        // search so highlights match the new list.
        Observable<CharSequence> debouncedTextChanges = searchTextChanges.debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(adapter);

        // Configure recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // The heading is hidden whenever the view model reports false.
        viewModel.getShowListHeadingObservable()
            .doOnNext(show -> Views.gone(listHeadingTextView, !show))
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe();

        // Each emission means the data source already holds the new list, so the refresh reads
        // fresh data.
        debouncedTextChanges.compose(viewModel.getSchoolsTransformer())
            .doOnNext(ignored -> {
                Timber.d("calling notifyDataSetChanged");
                notifyDataSetChanged();
            })
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe();
        // Taps also hide the keyboard before the view model turns the position into a school.
        Observable<Integer> sendObservable = adapter.itemClicks()
            .doOnNext(Views.hideKeyboardAction(this));
        viewModel.setSelectedItems(sendObservable);
    }

    private void notifyDataSetChanged() {
        Timber.d("notifyDataSetChanged");
        // Zero schools shows the no-results view and hides the list; one or more does the reverse.
        boolean hasSchools = viewModel.getDataSource().size() >= 1;
        hideNoResults(hasSchools);
        hideSchoolsList(!hasSchools);

        adapter.notifyDataSetChanged();
    }

    private void hideNoResults(boolean hide) {
        noResultsView.setVisibility(hide ? GONE : VISIBLE);
    }

    private void hideSchoolsList(boolean hide) {
        recyclerView.setVisibility(hide ? GONE : VISIBLE);
    }
}
