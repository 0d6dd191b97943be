/*
 * Lays out tags as flowing chips, lets the user toggle their selection, and exposes the selected
 * tags as a stream. bindTo stores the source streams and picks the data source. setupSubscriptions
 * runs on attach, or at once from bindTo if the view is already attached. Each run first fires
 * rebinds to end the previous run's subscriptions. It then copies the selected-tag stream into
 * selectedTags, rebuilds the children on data changes, turns child clicks into toggles and
 * repaints chips when the selection changes. Each chip's view id is its index in the data source,
 * which is how a click finds its tag.
 */
package com.ralleria.ratemyprofessors.ui.components.tags;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.ItemsChangedTransformer;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.RxObservableDataSource;
import com.calnorix.infrastructure.datasources.IndexToItemTransformer;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.infrastructure.rx.RxMutableList;
import com.calnorix.utilities.Lists;
import com.calnorix.widgets.utility.Contexts;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxrelay.PublishRelay;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import java.util.List;

import javax.annotation.Nullable;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.Observer;
import rx.functions.Action2;

import timber.log.Timber;

/** Set max selected to -1 to allow deletion of items. */
public class TagsView extends FlowLayout implements View.OnClickListener {

    /**
     * Every subscription below ends in this observer, so stream errors are logged under this tag
     * instead of being thrown.
     */
    private static final Observer<Object> errors = RxLogs.errors("TagsView");

    /**
     * Carries the view ids of clicked chips, which are data-source indexes, into the subscription
     * that toggles them.
     */
    private final PublishRelay<Integer> clicks = PublishRelay.create();
    /** Emits when the subscriptions are set up again, ending those made before. */
    private final PublishRelay<Object> rebinds = PublishRelay.create();

    /**
     * Holds the current selection, and in delete mode it is also the list of chips being shown.
     */
    final RxMutableList<Tag> selectedTags = RxMutableList.create(100);

    @BindDrawable(R.drawable.ic_close_white_14dp) Drawable closeDrawable;

    private AlertPresenter alertPresenter;
    private Observable<List<Tag>> tagsObservable;
    private Observable<List<Tag>> selectedTagsObservable;
    /**
     * A value of 0 means unlimited, -1 means delete mode, and a positive value caps how many tags
     * can be selected.
     */
    private int maxSelected;
    private boolean selectionEnabled;
    private RxDataSource<Tag> dataSource;

    private static final int MAX_HEIGHT_NONE = Integer.MAX_VALUE;

    private int maxHeight = MAX_HEIGHT_NONE;
    /**
     * This action paints a chip for its selected state, both when the chip is created and when it
     * is refreshed later; setUpdateSelectedState can replace it.
     */
    private Action2<TextView, Boolean> updateSelectedState = TagsView::updateSelectedState;
    private boolean overwriteSelectedTags = true;

    private static final int DELETE_MODE = -1;
    private static final int UNLIMITED = 0;

    public TagsView(final Context context) {
        this(context, null);
    }

    public TagsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        ButterKnife.bind(this);

        // Built from code with no attributes, maxSelected stays 0 (unlimited) and selectionEnabled
        // stays false, so chips get no click listener and the gravity is not set.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagsView);
        // Indexes 0 and 1 follow the attribute order declared in the TagsView styleable.
        maxSelected = a.getInteger(0, UNLIMITED);
        selectionEnabled = a.getBoolean(1, true);
        a.recycle();

        setGravity(Gravity.CENTER);
    }

    public void bindTo(Observable<List<Tag>> tagsObservable,
                       Observable<List<Tag>> selectedTagsObservable,
                       boolean overwriteSelectedTags) {
        bindTo(null,
            tagsObservable,
            selectedTagsObservable,
            overwriteSelectedTags);
    }

    public void bindTo(@Nullable AlertPresenter alertPresenter, Observable<List<Tag>> tagsObservable) {
        // Observable.empty() is not null, so it emits nothing and leaves selectedTags alone,
        // unlike a null stream (see setSelectedTagsObservable).
        bindTo(alertPresenter, tagsObservable, Observable.empty(), true);
    }

    void setSelectedTagsObservable(Observable<List<Tag>> selectedTagsObservable) {
        if (selectedTagsObservable == null) {
            // A null stream becomes a single empty list, which setupSubscriptions writes into
            // selectedTags.
            this.selectedTagsObservable = Observable.just(Lists.empty());
        } else {
            this.selectedTagsObservable = selectedTagsObservable;
        }
    }

    public void bindTo(@Nullable AlertPresenter alertPresenter,
                       Observable<List<Tag>> tagsObservable,
                       Observable<List<Tag>> selectedTagsObservable,
                       boolean overwriteSelectedTags) {
        Timber.d("bindTo() called with: alertPresenter = [%s], tagsObservable = [%s]", alertPresenter, tagsObservable);
        this.alertPresenter = alertPresenter;
        this.tagsObservable = tagsObservable;
        setSelectedTagsObservable(selectedTagsObservable);
        this.overwriteSelectedTags = overwriteSelectedTags;

        // In delete mode the chips are drawn from the selection itself, so toggling a tag changes
        // the very list being shown.
        if (isDeleteMode()) {
            dataSource = selectedTags;
        } else {
            dataSource = RxObservableDataSource.from(tagsObservable);
        }

        // If the view is not yet attached, onAttachedToWindow subscribes later. Calling this again
        // while attached resubscribes, and rebinds ends the earlier subscriptions.
        if (isAttachedToWindow()) {
            Timber.d("bindTo: already attached to window, setting up subscriptions");
            setupSubscriptions();
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupSubscriptions();
    }

    private void setupSubscriptions() {
        Timber.d("setupSubscriptions() called");
        // This must fire before the new subscriptions are made. The relay does not replay, so
        // firing first ends only the old takeUntil chains; firing afterwards would end the new
        // ones as well.
        rebinds.call(None.INSTANCE);
        if (selectedTagsObservable != null) {
            // bindView ends each chain when the view detaches, and takeUntil(rebinds) ends it on
            // the next setup.
            selectedTagsObservable.compose(RxLifecycleAndroid.bindView(this))
                    .takeUntil(rebinds)
                    .doOnNext(selectedTags.getRewriteAction(overwriteSelectedTags))
                    .subscribe(errors);

        }

        if (isDeleteMode()) {
            // In delete mode every emitted tag list is written into selectedTags, which is also
            // the data source.
            tagsObservable.compose(RxLifecycleAndroid.bindView(this))
                    .takeUntil(rebinds)
                    .doOnNext(tags -> selectedTags.rewrite(tags, true))
                    .subscribe(errors);

        }

        // This happens when the view is attached before any bindTo; bindTo later sets up the
        // subscriptions again.
        if (dataSource == null) {
            Timber.e("dataSource == null");
            return;
        }

        dataSource.getDataSetChangedObservable()
                .compose(RxLifecycleAndroid.bindView(this))
                .takeUntil(rebinds)
                .doOnNext(__ -> this.dataSetChanged())
                .subscribe(errors);

        // The click index is mapped to its tag through the current data source, then the tag is
        // either toggled or the limit alert is shown.
        clicks
                .compose(RxLifecycleAndroid.bindView(this))
                .takeUntil(rebinds)
                .compose(IndexToItemTransformer.with(dataSource))
                .doOnNext(tag -> {
                    if (canToggle(tag)) {
                        selectedTags.toggle(tag);
                    } else {
                        showMaxSelectedAlert();
                    }
                })
                .subscribe(errors);

        // ItemsChangedTransformer emits positions, and each one resolves to
        // updateSelectedState(int), which repaints only that chip.
        selectedTags.asObservable()
                .compose(RxLifecycleAndroid.bindView(this))
                .takeUntil(rebinds)
                .compose(ItemsChangedTransformer.with(dataSource))
                .doOnNext(this::updateSelectedState)
                .subscribe(errors);
    }

    /**
     * Worked example: with maxSelected 3 and three tags selected, tapping an unselected tag gives
     * false and shows the alert, while tapping a selected one is allowed so it can be deselected.
     */
    boolean canToggle(final Tag item) {
        final boolean canModifySelection = maxSelected == UNLIMITED || selectedTags.size() < maxSelected;
        final boolean isSelected = selectedTags.contains(item);

        return isDeleteMode() || isSelected || canModifySelection;
    }

    boolean isDeleteMode() {
        return maxSelected == DELETE_MODE;
    }

    void showMaxSelectedAlert() {
        // The message is formatted with maxSelected. With no presenter, nothing is shown.
        String message = getContext().getString(R.string.alert_max_selected_tags, maxSelected);
        if (alertPresenter != null) {
            alertPresenter.showWarning(message);
        }
    }

    void dataSetChanged() {
        dataSetChanged(null);
    }

    void dataSetChanged(Object ignored) {
        // Every change rebuilds all children from scratch, and an empty source shows a single
        // placeholder instead.
        removeAllViews();

        final int count = dataSource.size();
        if (count == 0) {
            View item = Views.inflate(this, R.layout.item_no_tags);
            addView(item);
        } else {
            final int itemsCount = count;

            for (int i = 0; i < itemsCount; i++) {
                inflateAndAddItem(i, dataSource.get(i));
            }
        }
    }

    /**
     * The index becomes the view id, so ids run from 0 to n-1, and onClick can send them back as
     * positions.
     */
    private void inflateAndAddItem(final int index, final Tag item) {
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.item_tag, this, false);

        if (isDeleteMode()) {
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to the intrinsic size first. The same drawable instance is shared by every chip.
            closeDrawable.setBounds(0, 0, closeDrawable.getIntrinsicWidth(), closeDrawable.getIntrinsicHeight());
            view.setCompoundDrawables(null, null, closeDrawable, null);
            view.setCompoundDrawablePadding(Contexts.dip(getContext(), 8));
        }

        view.setId(index);
        view.setText(item.getName());

        if (selectionEnabled) {
            view.setOnClickListener(this);
        }

        updateSelectedState.call(view, isSelected(item));
        addView(view);
    }

    void updateSelectedState(final int position) {
        // The position doubles as the child index because chips are added in data order. With an
        // empty source the placeholder is child 0, but getOrNull returns null, so nothing is
        // repainted.
        final TextView view = (TextView) getChildAt(position);
        final Tag item = dataSource.getOrNull(position);
        if (item != null) {
            updateSelectedState.call(view, isSelected(item));
        }
    }

    public void setUpdateSelectedState(Action2<TextView, Boolean> action) {
        updateSelectedState = action;
    }

    private static void updateSelectedState(final TextView view, final boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.bg_tag_selected : R.drawable.bg_tag);
    }

    private boolean isSelected(final Tag item) {
        return selectedTags.contains(item);
    }

    @Override
    public void onClick(final View v) {
        clicks.call(v.getId());
    }

    public Observable<List<Tag>> getSelectedTags() {
        return selectedTags.asObservable();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        invalidate();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        // The height mode always becomes AT_MOST. Worked example: with maxHeight 200, a spec size
        // of 500 becomes AT_MOST 200, while a size of 150 becomes AT_MOST 150.
        if (maxHeight != MAX_HEIGHT_NONE && maxHeight > 0) {
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            if (height > maxHeight) {
                newHeightMeasureSpec = maxHeight;
            }

            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeightMeasureSpec, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public void clearSelection() {
        // In delete mode this also empties the shown chips, since the selection is the data
        // source.
        selectedTags.rewrite(Lists.empty(), true);
    }
}
