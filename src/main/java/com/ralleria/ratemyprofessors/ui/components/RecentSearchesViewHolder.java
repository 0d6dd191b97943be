/*
 * Recycler row for one recent search string, showing the text and a remove button; creator
 * inflates item_recent_search and builds the holder.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.ralleria.ratemyprofessors.R;

public class RecentSearchesViewHolder extends DataSourceAdapter.ViewHolder<String> {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.removeButton)
    ImageButton removeButton;

    public RecentSearchesViewHolder(View itemView, DataSourceAdapter.OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);

        ButterKnife.bind(this, itemView);

        // The holder itself is the remove button's click listener, so taps on the button go to its
        // inherited onClick.
        removeButton.setOnClickListener(this);
    }

    @Override
    public void bindTo(String item, boolean initial) {
        super.bindTo(item, initial);

        titleTextView.setText(item);
    }

    public static DataSourceAdapter.ViewHolderCreator<String> creator() {
        return (parent, viewType, onItemClickListener, onItemLongClickListener) -> {
            // attachToRoot is false because the RecyclerView attaches the row itself; parent is
            // still passed so the layout params from the XML apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
            return new RecentSearchesViewHolder(view, onItemClickListener);
        };
    }
}
