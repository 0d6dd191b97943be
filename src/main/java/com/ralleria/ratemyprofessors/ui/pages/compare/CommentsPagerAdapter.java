/*
 * Pager adapter that shows up to five professor ratings from a DataSource, one comment page each.
 * Pages are built with CommentViewHolder's creator, with this adapter as their click listener.
 * They are kept in a sparse array keyed by position so notifyItemChanged can rebind one page in
 * place. Clicks from all pages go into one relay. The thumbs-up, thumbs-down and flag observables
 * filter that stream by view id and turn each view's Integer tag into an index.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.CommentViewHolder;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class CommentsPagerAdapter extends PagerAdapter implements DataSourceAdapter.OnItemClickListener {
    /**
     * This caps the page count and also sets the starting capacity of the holder array.
     */
    private static final int maxComments = 5;

    // -----------------------------------------------------------------------------
    // Attributes

    private final DataSource<ProfessorRating> dataSource;
    /**
     * Holds only the pages the pager has instantiated; destroyItem and notifyDataSetChanged remove
     * entries.
     */
    private final SparseArray<CommentViewHolder> viewHolders = new SparseArray<>(maxComments);
    private final DataSourceAdapter.ViewHolderCreator<ProfessorRating> creator = CommentViewHolder.creator();
    private final PublishRelay<View> clicksRelay = PublishRelay.create();
    /**
     * A clicked view must carry its index as an Integer tag. A missing tag or one of another type
     * maps to null, and the click observables filter that out. Example: a view tagged 3 yields 3,
     * and a view tagged with a string yields nothing.
     */
    private final Func1<View, Integer> mapViewToPosition = view -> {
        final Object object = view.getTag();
        if (object == null || !Integer.class.isInstance(object)) {
            return null;
        }

        Integer index = (Integer) object;
        Timber.d("onItemClick() called with: index = [" + index + "], view = [" + view + "]");

        return index;
    };

    // -----------------------------------------------------------------------------
    // Contructor

    public CommentsPagerAdapter(DataSource<ProfessorRating> dataSource) {
        this.dataSource = dataSource;
    }

    // -----------------------------------------------------------------------------
    // PagerAdapter

    @Override public int getCount() {
        // Example: 8 ratings give 5 pages, 3 give 3, and 0 give an empty pager.
        int size = dataSource.size();
        // Maximum of 5
        return size >= maxComments ? maxComments : size;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // The object is the view holder that instantiateItem returned, so a page matches when the
        // view is that holder's root view.
        CommentViewHolder viewHolder = (CommentViewHolder) object;

        return viewHolder.getView() == view;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        Timber.d("instantiateItem() called with: container = [%s], position = [%d]", container, position);

        // This adapter is passed as the listener, so clicks inside the page come back through
        // onItemClick.
        CommentViewHolder viewHolder = (CommentViewHolder) creator.create(container, 0, this, null);
        ProfessorRating rating = dataSource.getOrNull(position);
        // A position with no rating still adds a page, but its holder stays unbound.
        if (rating != null) {
            viewHolder.bindTo(rating, position);
        }
        View view = viewHolder.getView();
        // The root view's tag is the holder, not an index, so the root view by itself never yields
        // a click index.
        view.setTag(viewHolder);
        container.addView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Pages fill the pager's height, whatever height the inflated layout declared.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
        // Recorded so notifyItemChanged can find the live holder for this position.
        viewHolders.put(position, viewHolder);

        return viewHolder;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        Timber.d("destroyItem() called with: container = [%s], position = [%d], object = [%s]", container, position, object);

        CommentViewHolder viewHolder = (CommentViewHolder) object;
        View view = viewHolder.getView();
        container.removeView(view);
        // The entry is dropped, so a later notifyItemChanged for this position does nothing until
        // the page is created again.
        viewHolders.remove(position);
    }

    @Override public int getItemPosition(Object object) {
        Timber.d("getItemPosition() called with: object = [" + object + "]");

        // Returning POSITION_NONE for every page makes the pager destroy and recreate all pages
        // after notifyDataSetChanged, so stale holders are never reused.
        return POSITION_NONE;
    }

    @Override public void notifyDataSetChanged() {
        Timber.d("notifyDataSetChanged() called");

        // The map is cleared before super, so only pages the pager creates afresh register
        // holders; until then notifyItemChanged finds nothing.
        viewHolders.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Not the same as notifyDataSetChanged, as that will recreate the whole data set. This
     * assumes the data set has remained the same. Performs the item change on the item's
     * position in the view pager.
     */
    public void notifyItemChanged(int position) {
        Timber.d("notifyItemChanged: %d", position);
        // Rebinds in place only when the page exists and the data still has a rating at that
        // position. Otherwise the call is ignored, and the page is bound with fresh data when it
        // is next created.
        CommentViewHolder viewHolder = viewHolders.get(position);
        ProfessorRating rating = dataSource.getOrNull(position);
        if (viewHolder == null || rating == null) {
            return;
        }

        viewHolder.bindTo(rating, position);
    }

    // -----------------------------------------------------------------------------
    // DataSourceAdapter.OnItemClickListener
    // Forward item clicks to the clicks relay for the Observables below

    @Override public void onItemClick(int index, View view) {
        // The index argument is ignored; the position is read later from the view's tag.
        clicksRelay.call(view);
    }

    // -----------------------------------------------------------------------------
    // Observables

    public Observable<Integer> getThumbsUpClicks() {
        // Each call builds a new chain on the shared relay. A PublishRelay does not replay, so
        // only subscribers present at the time of a click receive it.
        return clicksRelay
            .filter(view -> view.getId() == R.id.thumbsUpButton)
            .map(mapViewToPosition)
            .filter(RxFilters.notNull());
    }

    public Observable<Integer> getThumbsDownClicks() {
        return clicksRelay
            .filter(view -> view.getId() == R.id.thumbsDownButton)
            .map(mapViewToPosition)
            .filter(RxFilters.notNull());
    }

    public Observable<Integer> getFlagClicks() {
        return clicksRelay
            .filter(view -> view.getId() == R.id.flagButton)
            .map(mapViewToPosition)
            .filter(RxFilters.notNull());
    }

    // -----------------------------------------------------------------------------
    // Actions

    public Action1<Integer> getNotifyItemChangedAction() {
        // Lets subscribers rebind a single page by its index.
        return this::notifyItemChanged;
    }

    public Action1<? super Void> getNotifyDataSetChangedAction() {
        // Ignores the emitted value and rebuilds every page.
        return v -> notifyDataSetChanged();
    }
}
