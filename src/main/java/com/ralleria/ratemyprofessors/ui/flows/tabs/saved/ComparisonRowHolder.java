/*
 * Binds one Comparison to a list row by showing its name and its creation date as a US-style
 * month/day/year string. The static creators inflate either the normal row layout or the add-row
 * layout for the adapter. Both layouts use this same holder, so row clicks and delete-button
 * clicks go to the one listener the adapter supplied.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Comparison;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ComparisonRowHolder extends DataSourceAdapter.ViewHolder<Comparison> {

    /**
     * The pattern and Locale.US are fixed, so the date reads month/day/year with two-digit month
     * and day whatever the device locale is.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    private final Context context;

    @BindView(R.id.comparisonNameTextView) TextView comparisonNameTextView;
    @BindView(R.id.createdEditText) TextView createdEditText;
    @BindView(R.id.closeButton) View deleteButton;

    public ComparisonRowHolder(View itemView, DataSourceAdapter.OnItemClickListener listener) {
        super(itemView, listener);
        // Only the application context is kept; bindTo uses it to look up the created-date string
        // resource.
        context = itemView.getContext().getApplicationContext();
        ButterKnife.bind(this, itemView);
        // The holder itself is the click listener, so delete-button taps go through the same
        // adapter listener as row taps, and the adapter tells them apart by view id.
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void bindTo(Comparison item, boolean clickable) {
        // The base call runs first so that the adapter-side binding state for this item is set
        // before the texts change.
        super.bindTo(item, clickable);
        comparisonNameTextView.setText(item.getName());
        // The formatted date is passed as the argument of the created_s format resource.
        createdEditText.setText(context.getString(R.string.created_s, dateFormat.format(item.getCreatedDate())));
    }

    public static DataSourceAdapter.ViewHolderCreator<Comparison> creator() {
        return (parent, rowType, listener, headerClickListener) -> {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comparison, parent, false);
            return new ComparisonRowHolder(v, listener);
        };
    }

    /**
     * The add layout is bound by this same holder, so it must also contain comparisonNameTextView,
     * createdEditText and closeButton, or binding throws.
     */
    public static DataSourceAdapter.ViewHolderCreator<Comparison> addItemCreator() {
        return (parent, rowType, listener, headerClickListener) -> {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comparison_add, parent, false);
            return new ComparisonRowHolder(v, listener);
        };
    }
}
