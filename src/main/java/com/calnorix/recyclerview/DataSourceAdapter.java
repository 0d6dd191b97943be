/*
 * Shows a DataSource's items in a RecyclerView and mixes in static rows (a header, a footer or
 * rows at fixed positions). The static rows are kept in one map keyed by adapter position, with
 * the footer stored under Integer.MAX_VALUE. Outgoing positions (binding, clicks) have the static
 * rows at or before them subtracted, and incoming data positions (ListUpdateCallback, notify
 * actions) have them added back, so the data and selection sources are addressed by data index.
 * Clicks go from each ViewHolder through the adapter's listeners into subjects that are exposed as
 * Observables. The Builder fills the map and checks the required arguments.
 */
package com.calnorix.recyclerview;

import android.support.annotation.IdRes;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calnorix.infrastructure.DataSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class DataSourceAdapter<T> extends RecyclerView.Adapter<DataSourceAdapter.ViewHolder<T>> implements ListUpdateCallback {
	static final int POSITION_FIRST = 0;
	/**
	 * Key for the footer creator; it is also returned as the footer's view type, and no real row
	 * position reaches it.
	 */
	static final int POSITION_LAST = Integer.MAX_VALUE;
	/**
	 * Negative, so it differs from any static key that is a row position or POSITION_LAST.
	 */
	private static final int VIEW_TYPE_NORMAL = -2;
	public static final Func1<Pair<Integer, View>, Integer> EXTRACT_INTEGER_FUNC = t -> t.first;
	private final DataSource<T> dataSource;
	private final ViewHolderCreator<T> viewHolderCreator;
	/**
	 * Static rows keyed by adapter position, with each key also serving as that row's view type.
	 * This is the Builder's own map, not a copy, and setFooter changes it.
	 */
	private final Map<Integer, ViewHolderCreator<T>> staticViews;
    /**
     * Indexed by data position; an entry that is missing or null counts as not selected.
     */
    private final DataSource<Boolean> selectedItemsDataSource;
    private final boolean rowClickable;

	private final PublishSubject<Pair<Integer, View>> itemClickSubj = PublishSubject.create();
	private final PublishSubject<Pair<Integer, View>> itemLongClickSubj = PublishSubject.create();
	private Action1<Integer> notifyItemChangedAction = null;
	/**
	 * Holders report adapter positions, and these listeners convert them to data indexes before
	 * emitting. RecyclerView.NO_POSITION (-1) comes out as -1 because no static key lies at or
	 * before it.
	 */
	private final OnItemClickListener itemClickListener = (position, view) -> {
		itemClickSubj.onNext(Pair.<Integer, View> create(adjustOutgoingPosition(position), view));
	};
	private final OnItemLongClickListener itemLongClickListener = (position, view) -> {
		itemLongClickSubj.onNext(Pair.<Integer, View> create(adjustOutgoingPosition(position), view));
	};

	DataSourceAdapter(DataSource<T> dataSource, DataSource<Boolean> selectedItemsDataSource, ViewHolderCreator<T> viewHolderCreator, Map<Integer, ViewHolderCreator<T>> staticViews, boolean rowClickable) {
		this.dataSource = dataSource;
		this.selectedItemsDataSource = selectedItemsDataSource;
		this.viewHolderCreator = viewHolderCreator;
		this.staticViews = staticViews;
        this.rowClickable = rowClickable;
	}

	@Override
	public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any other view type equals a staticViews key (see getItemViewType), so the lookup finds
		// the creator registered for that row.
		ViewHolderCreator<T> creator = viewType == VIEW_TYPE_NORMAL ? viewHolderCreator : staticViews.get(viewType);
		return creator.create(parent, viewType, itemClickListener, itemLongClickListener);
	}

	@Override
	public void onBindViewHolder(DataSourceAdapter.ViewHolder<T> holder, int position) {
        // RecyclerView calls the overridden payload overload below, so this one runs only on a
        // direct call and does nothing except log.
        Timber.e("WARNING: onBindViewHolder() called, THIS SHOULD NOT HAPPEN, ALL BINDS SHOULD HAVE BEEN HANDED IN onBindViewHolder(ViewHolder<T> holder, int position, List<Object> payloads)");
	}

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position, List<Object> payloads) {
        if (isStaticViewForPosition(position) || isOnlyStaticViews()) { //Static views are not bound with data
            return;
        }

        // Both sources are read at the data index. For example, with a header at 0, adapter row 3
        // reads index 2.
        Boolean selected = selectedItemsDataSource.getOrNull(adjustOutgoingPosition(position));
        // Set on every bind because holders are recycled between rows.
        holder.setClickable(rowClickable);
        holder.bindTo(dataSource.getOrNull(adjustOutgoingPosition(position)), selected != null && selected, payloads);
    }

	@Override
	public int getItemCount() {
		return dataSource.size() + getItemCountModifier();
	}

	@Override
	public int getItemViewType(int position) {
        // With no data rows, the position indexes the key set directly, so the order of the static
        // rows follows the map's key iteration order.
        if (isOnlyStaticViews()) {
            int key = (int) staticViews.keySet().toArray()[position];
            return key;
        }

		if (isStaticViewForPosition(position)) {
            if (isFooterPosition(position)) {
                return POSITION_LAST;
            }

            // Here the position is itself the staticViews key, so onCreateViewHolder can look it
            // up.
            return position;
        }

        return VIEW_TYPE_NORMAL;
	}

    public void setFooter(@Nullable ViewHolderCreator<T> creator) {
        // The old last index is read before the change, since that row is the one that gets
        // changed or removed. Replacing the footer notifies a change there, and removing it
        // notifies a removal there. Adding one notifies an insert at the new last index, one past
        // the old one.
        ViewHolderCreator<T> old = getFooter();

        if (old == creator) {
            return;
        }

        int index = lastIndex();

        _setFooter(creator);

        if (old != null && creator != null) {
            notifyItemChanged(index);
        } else if (getFooter() == null) {
            notifyItemRemoved(index);
        } else {
            notifyItemInserted(lastIndex());
        }
    }


    private boolean isStaticViewForPosition(int position) {
        return staticViews.containsKey(position) || isFooterPosition(position);
    }

    private boolean isOnlyStaticViews() {
        // True exactly when the DataSource is empty, since the item count is its size plus the
        // number of static rows.
        return getItemCountModifier() == getItemCount();
    }

	private int getItemCountModifier() {
		return staticViews.size();
	}

	private int adjustIncomingPosition(int location) {
        // Converts a data index to an adapter position by adding the static rows at or before it,
        // then stepping past a static row it lands on. With static rows at 0 and 2, data index 1
        // gives 1 + 1 = 2; that row is static, so the result is 3.
        int position = location + numberOfStaticViewsBeforePosition(location);
        return position + (isStaticViewForPosition(position) ? 1 : 0);
	}

    private int adjustOutgoingPosition(int position) {
		// Converts an adapter position to a data index by subtracting the static rows at or before
		// it. With a header at 0, adapter position 3 gives 2.
		return position - numberOfStaticViewsBeforePosition(position);
    }

	private int numberOfStaticViewsBeforePosition(int position) {
		int val = 0;
		// Checks every key from 0 up to the position, so the cost grows with the position; the
		// footer's POSITION_LAST key lies beyond the keys checked.
		for (int i = 0; i <= position; i++) {
            if (staticViews.containsKey(i)) {
                val++;
            }
		}
        return val;
	}

    private ViewHolderCreator<T> getHeader() {
		return staticViews.get(POSITION_FIRST);
	}

    private void _setFooter(ViewHolderCreator<T> footer) {
        if (footer == null) {
            staticViews.remove(POSITION_LAST);
        } else {
            staticViews.put(POSITION_LAST, footer);
        }
	}

	private ViewHolderCreator<T> getFooter() {
		return staticViews.get(POSITION_LAST);
	}

	private boolean isHeader() {
		return getHeader() != null;
	}

	private boolean isFooter() {
		return getFooter() != null;
	}

    private int firstIndex() {
        return POSITION_FIRST;
    }

	private int lastIndex() {
		return getItemCount() - 1;
    }

	private boolean isLastPosition(int position) {
        return position == lastIndex();
	}

    private boolean isFooterPosition(int position) {
        // The footer is found by being the last row, not by its key, because POSITION_LAST is
        // never a real adapter position.
        return isFooter() && isLastPosition(position);
    }



    /**
     * Keeps clicks whose view has the given id and emits their data index.
     */
    private static Observable<Integer> createItemClicksObservableForId(Observable<Pair<Integer, View>> obs, @IdRes int id) {
        return obs
            .filter(pair -> pair.second.getId() == id)
            .map(EXTRACT_INTEGER_FUNC);
    }

	public Observable<Pair<Integer, View>> itemClicks() {
		// throttleFirst passes one click and drops the rest for 500 ms, so a quick double tap
		// emits once. Long clicks are not throttled.
		return itemClickSubj.throttleFirst(500L, TimeUnit.MILLISECONDS).asObservable();
	}

	public Observable<Pair<Integer, View>> itemLongClicks() {
        return itemLongClickSubj.asObservable();
	}

	/**
	 * @param id view id to filter for
	 * @return Observable containing the data position of the clicked item
	 */
	public Observable<Integer> itemClicks(@IdRes int id) {
        return createItemClicksObservableForId(itemClicks(), id);
	}

	public Observable<Integer> itemLongClicks(@IdRes int id) {
        return createItemClicksObservableForId(itemLongClicks(), id);
	}

    public Action1<Object> getNotifyDataSetChangedAction() {
        return (obj) -> notifyDataSetChanged();
    }

    /**
     * Built once and cached; it converts each data index it receives to an adapter position before
     * notifying.
     */
    public Action1<Integer> getNotifyItemChangedAction() {
        if (notifyItemChangedAction == null) {
            notifyItemChangedAction = integer -> notifyItemChanged(adjustIncomingPosition(integer));
        }

        return notifyItemChangedAction;
    }

	@Override
	public void onInserted(int position, int count) {
		notifyItemRangeInserted(adjustIncomingPosition(position), count);
	}

	@Override
	public void onRemoved(int position, int count) {
		notifyItemRangeRemoved(adjustIncomingPosition(position), count);
	}

	@Override
	public void onMoved(int fromPosition, int toPosition) {
        notifyItemMoved(adjustIncomingPosition(fromPosition), adjustIncomingPosition(toPosition));
    }

	@Override
	public void onChanged(int position, int count, Object payload) {
        notifyItemRangeChanged(adjustIncomingPosition(position), count, payload);
	}

	public static <T> Builder<T> builder(DataSource<T> dataSource, ViewHolderCreator<T> viewHolderCreator) {
		return new Builder<>(dataSource, viewHolderCreator);
	}

	public static <T> DataSourceAdapter<T> with(DataSource<T> dataSource, ViewHolderCreator<T> viewHolderCreator) {
		return builder(dataSource, viewHolderCreator).build();
	}

	public static class Builder<T> {
		private final DataSource<T> dataSource;
		private final ViewHolderCreator<T> viewHolderCreator;
        /**
         * Defaults are no selection data, clickable rows and an empty ArrayMap of static rows.
         */
        private DataSource<Boolean> selectedItemsDataSource = DataSource.EMPTY.INSTANCE.get();
        private boolean rowClickable = true;
        private Map<Integer, ViewHolderCreator<T>> staticViews = new ArrayMap<>();

        public Builder(DataSource<T> dataSource, ViewHolderCreator<T> viewHolderCreator) {
            this.dataSource = dataSource;
            this.viewHolderCreator = viewHolderCreator;
        }

        public Builder<T> selectedItemDataSource(DataSource<Boolean> selectedItemsDataSource) {
            this.selectedItemsDataSource = selectedItemsDataSource;
            return this;
        }

        /**
         * The position is an adapter position, and it also becomes that row's view type.
         */
        public Builder<T> addStaticViewAtPosition(int position, ViewHolderCreator<T> creator) {
            staticViews.put(position, creator);
            return this;
        }

        public Builder<T> footerViewHolderCreator(ViewHolderCreator<T> footerViewHolderCreator) {
            this.staticViews.put(POSITION_LAST, footerViewHolderCreator);
            return this;
        }

        public Builder<T> headerViewHolderCreator(ViewHolderCreator<T> headerViewHolderCreator) {
            this.staticViews.put(POSITION_FIRST, headerViewHolderCreator);
            return this;
        }

        public Builder<T> rowClickable(boolean rowClickable) {
            this.rowClickable = rowClickable;
            return this;
		}

		public DataSourceAdapter<T> build() {
			if (dataSource == null) {
				throwException("DataSource cannot be null");
			}
			if (viewHolderCreator == null) {
				throwException("viewHolderCreator cannot be null");
			}

            // The static map is handed over, not copied, so later Builder calls or a second
            // build() share it with this adapter.
            return new DataSourceAdapter<>(dataSource, selectedItemsDataSource, viewHolderCreator, staticViews, rowClickable);
		}

		private void throwException(String msg) {
			throw new IllegalArgumentException(msg);
		}
	}

	/**
	 * Registers itself as the item view's click and long-click listener and forwards events, with
	 * the adapter position, to the adapter's listeners.
	 */
	public static class ViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		private final OnItemClickListener itemClickListener;
        @Nullable
        private final OnItemLongClickListener itemLongClickListener;
		private final View itemView;

        public void setClickable(boolean clickable) {
            itemView.setClickable(clickable);
        }

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
			this(itemView, itemClickListener, null);
		}

		public ViewHolder(View itemView, OnItemClickListener itemClickListener, @Nullable OnItemLongClickListener itemLongClickListener) {
			super(itemView);
			this.itemView = itemView;
			this.itemClickListener = itemClickListener;
			this.itemLongClickListener = itemLongClickListener;
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		/**
		 * The default does nothing and subclasses override it; the payload overload falls back to
		 * it and drops the payloads.
		 */
		public void bindTo(T element, boolean selected) {}
		public void bindTo(T element, boolean selected, List<Object> payloads) {
            bindTo(element, selected);
        }

		@Override
		public void onClick(View v) {
            itemClickListener.onItemClick(getAdapterPosition(), v);
		}

		@Override
		public boolean onLongClick(View v) {
            // Without a listener, returning false leaves the long press to the view's normal
            // handling.
            if (itemLongClickListener == null) {
                return false;
            }

            //We will take over control of the interception from here on out
            v.setOnTouchListener((v2, event) -> {
                // When the finger lifts, the parent may intercept touches again; returning false
                // keeps the view's own touch handling running.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            });

            // Stops the parent from taking the following moves, for example to scroll. It then
            // cancels the view's current gesture so the view leaves its pressed state.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            v.onTouchEvent(MotionEvent.obtain(1, 1, MotionEvent.ACTION_CANCEL, 1.0f, 1.0f, 0));

            itemLongClickListener.onItemLongClick(getAdapterPosition(), v);
            // Returning true marks the long press as consumed, so no click follows when the finger
            // lifts.
            return true;
		}
	}

	/**
	 * Receives the view type, so one creator can serve different rows; static rows get their
	 * staticViews key as their type.
	 */
	public interface ViewHolderCreator<T> {
		ViewHolder<T> create(ViewGroup parent, int viewType, OnItemClickListener itemClickListener, @Nullable OnItemLongClickListener itemLongClickListener);
	}

	public interface OnItemClickListener {
		public void onItemClick(int adapterPos, View view);
	}

	public interface OnItemLongClickListener {
		public void onItemLongClick(int adapterPos, View view);
	}
}
