/*
 * View holder for a footer row that opts out of DividerItemDecoration. It sends clicks on chosen
 * child views to the adapter's listener through the base ViewHolder. creator returns a factory
 * that inflates a layout and wires the given ids, so no subclass is needed.
 */
package com.calnorix.recyclerview;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.calnorix.widgets.utility.Views;

public class FooterViewHolder<T> extends DataSourceAdapter.ViewHolder<T> implements DividerItemDecoration.OptOut {

    public static FooterViewHolder with(View view, DataSourceAdapter.OnItemClickListener listener, @IdRes int... elements) {
        return new FooterViewHolder<>(view, listener, elements);
    }

    private FooterViewHolder(View itemView, DataSourceAdapter.OnItemClickListener listener, @IdRes int... elements) {
        super(itemView, listener);
        // Each id must name a view inside itemView. A missing id makes findViewById return null,
        // and the chained call then throws.
        for (int i = 0; i < elements.length; i++) {
            itemView.findViewById(elements[i])
                    .setOnClickListener(this);
        }
    }

    public FooterViewHolder(View itemView, DataSourceAdapter.OnItemClickListener listener) {
        super(itemView, listener);
    }

    public static <T> DataSourceAdapter.ViewHolderCreator<T> creator(@LayoutRes int res, @IdRes int... ids) {
        return (parent, viewType, listener, diff) -> FooterViewHolder.with(Views.inflate(parent, res), listener, ids);
    }
}
