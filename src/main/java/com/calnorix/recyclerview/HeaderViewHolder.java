/*
 * View holder for a header row that sends clicks on chosen child views to the adapter's listener
 * through the base ViewHolder. Unlike the footer, it still receives dividers. creator gives a
 * factory that inflates the layout and wires the ids.
 */
package com.calnorix.recyclerview;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.calnorix.widgets.utility.Views;

public class HeaderViewHolder<T> extends DataSourceAdapter.ViewHolder<T> {

    public static HeaderViewHolder with(View view, DataSourceAdapter.OnItemClickListener listener, @IdRes int... elements) {
        return new HeaderViewHolder<>(view, listener, elements);
    }

    private HeaderViewHolder(View itemView, DataSourceAdapter.OnItemClickListener listener, @IdRes int... elements) {
        super(itemView, listener);
        // Every listed id needs a view inside itemView. A missing one returns null, and the
        // chained setOnClickListener throws.
        for (int i = 0; i < elements.length; i++) {
            itemView.findViewById(elements[i])
                    .setOnClickListener(this);
        }
    }

    public HeaderViewHolder(View itemView, DataSourceAdapter.OnItemClickListener listener) {
        super(itemView, listener);
    }

    public static <T> DataSourceAdapter.ViewHolderCreator<T> creator(@LayoutRes int res, @IdRes int... ids) {
        return (parent, viewType, listener, diff) -> HeaderViewHolder.with(Views.inflate(parent, res), listener, ids);
    }
}
