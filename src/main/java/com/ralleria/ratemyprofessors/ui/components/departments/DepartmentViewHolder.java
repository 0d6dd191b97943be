/*
 * Row holder that shows a department row item: its name, a professor count from a string template,
 * and one of two decoration images depending on whether the row is selected. CREATOR inflates
 * item_department and passes the adapter's click listener on; DepartmentSelectionView builds its
 * adapter with this creator.
 */
package com.ralleria.ratemyprofessors.ui.components.departments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.ralleria.ratemyprofessors.R;

public class DepartmentViewHolder extends DataSourceAdapter.ViewHolder<DepartmentSelectionViewModel.RowItem> {
    public static final DataSourceAdapter.ViewHolderCreator<DepartmentSelectionViewModel.RowItem> CREATOR = new DataSourceAdapter.ViewHolderCreator<DepartmentSelectionViewModel.RowItem>() {
        @Override
        public DepartmentViewHolder create(ViewGroup parent, int viewType, DataSourceAdapter.OnItemClickListener onItemClickListener, DataSourceAdapter.OnItemLongClickListener onItemLongClickListener) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent only
            // supplies layout parameters.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department, parent, false);
            return new DepartmentViewHolder(view, onItemClickListener);
        }
    };
    /**
     * Read once in the constructor so bindTo does not look the string up for every row.
     */
    private final String numberOfProfessorsTemplate;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.subTitleTextView) TextView subtitleTextView;
    @BindView(R.id.itemDecorationContainer) ViewGroup itemDecorationContainer;
    @BindView(R.id.itemDecoration) ImageView itemDecoration;
    @BindView(R.id.selectedItemDecoration) ImageView selectedItemDecoration;

    public DepartmentViewHolder(View itemView, DataSourceAdapter.OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
        ButterKnife.bind(this, itemView);
        Context context = itemView.getContext();
        numberOfProfessorsTemplate = context.getString(R.string.number_of_professors_template);
        // The holder is also the click listener for the decoration container, the view whose
        // clicks DepartmentSelectionView requests by id.
        itemDecorationContainer.setOnClickListener(this);
    }

    @Override public void bindTo(DepartmentSelectionViewModel.RowItem item, boolean select) {
        titleTextView.setText(item.getName());
        // Rows from DepartmentSelectionViewModel always carry profCount 0, so the template is
        // formatted with 0 for them.
        subtitleTextView.setText(String.format(numberOfProfessorsTemplate, item.getProfCount()));
        final boolean isSelected = item.isSelected();
        // Exactly one of the two images is visible. INVISIBLE rather than GONE keeps their space,
        // so the row layout does not shift on toggle.
        itemDecoration.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
        selectedItemDecoration.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }
}
