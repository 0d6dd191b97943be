/*
 * Builds RecyclerView rows for ad slots: creator returns a DataSourceAdapter factory that inflates
 * the given layout, passes the view to Ads.setupWith, and wraps it in a holder that implements
 * DividerItemDecoration.OptOut.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.DividerItemDecoration;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.ui.utility.Ads;

public class AdViewHolder<T> extends DataSourceAdapter.ViewHolder<T> implements DividerItemDecoration.OptOut {

    /**
     * Private, so the creator lambda is the only way to build one.
     */
    private AdViewHolder(View itemView, DataSourceAdapter.OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
    }
    
    public static <T> DataSourceAdapter.ViewHolderCreator<T> creator(@LayoutRes int layoutRes) {
        return (parent, viewType, onItemClickListener, onItemLongClickListener) -> {
            View itemView = Views.inflate(parent, layoutRes);
            Ads.setupWith(itemView);
            return new AdViewHolder<>(itemView, onItemClickListener);
        };
    }
}
