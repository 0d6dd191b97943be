/*
 * Shows one Tag as a list row whose text color marks whether it is selected. The CREATOR inflates
 * the row layout and builds a holder, handing it only the click listener it receives. The
 * constructor binds the text view and resolves both colors once, so each later bindTo call only
 * chooses between the two stored values.
 */
package com.ralleria.ratemyprofessors.ui.components.tags;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Tag;

public class TagViewHolder extends DataSourceAdapter.ViewHolder<Tag> {
    public static final DataSourceAdapter.ViewHolderCreator<Tag> CREATOR = new DataSourceAdapter.ViewHolderCreator<Tag>() {
        @Override
        public TagViewHolder create(ViewGroup parent, int viewType, DataSourceAdapter.OnItemClickListener onItemClickListener,
                                    DataSourceAdapter.OnItemLongClickListener onItemLongClickListener) {

            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the parent while leaving the attaching to the caller.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_student_type, parent, false);

            return new TagViewHolder(itemView, onItemClickListener);
        }
    };

    @BindView(R.id.nameTextView) TextView textView;

    private final int normalColor;
    private final int selectedColor;

    public TagViewHolder(View itemView, DataSourceAdapter.OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);

        ButterKnife.bind(this, itemView);

        Context context = itemView.getContext();
        // Colors are resolved here once per holder rather than in bindTo, because a holder is
        // reused for many rows.
        normalColor = ContextCompat.getColor(context, R.color.black70);
        selectedColor = ContextCompat.getColor(context, R.color.blueLight);
    }

    @Override public void bindTo(Tag tag, boolean isSelected) {
        textView.setText(tag.getName());
        textView.setTextColor(isSelected ? selectedColor : normalColor);
    }
}
