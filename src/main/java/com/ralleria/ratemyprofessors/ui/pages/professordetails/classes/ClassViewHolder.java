/*
 * Binds one class rating into a list row of seven text views: the class code, then a formatted
 * value and its label for rating, attendance and textbook use. The adapter gets holders through
 * creator, which inflates the row layout, and then calls bindTo for each item shown.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.classes;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.ui.formatters.ClassRatings;

import timber.log.Timber;

public class ClassViewHolder extends DataSourceAdapter.ViewHolder<ClassRating> {

    @BindView(R.id.classCodeTextView) TextView courseCodeTextView;
    @BindView(R.id.ratingValueTextView) TextView ratingValueTextView;
    @BindView(R.id.ratingValueLabelTextView) TextView ratingValueLabelTextView;
    @BindView(R.id.attendanceValueTextView) TextView attendanceValueTextView;
    @BindView(R.id.attendanceValueLabelTextView) TextView attendanceValueLabelTextView;
    @BindView(R.id.textbookUseValueTextView) TextView textbookUseValueTextView;
    @BindView(R.id.textbookUseValueLabelTextView) TextView textbookUseValueLabelTextView;

    public ClassViewHolder(View itemView, DataSourceAdapter.OnItemClickListener listener) {
        super(itemView, listener);
        // Fills the annotated fields from the row; the generated binding throws if any of the
        // seven ids is missing from the inflated layout.
        ButterKnife.bind(this, itemView);
    }

    @Override public void bindTo(ClassRating item, boolean isSelected) {
        super.bindTo(item, isSelected);
        // Logs the item on every bind, which happens each time a recycled row is reused for
        // another position.
        Timber.d("bindTo() called with: item = [" + item + "], isSelected = [" + isSelected + "]");
        courseCodeTextView.setText(item.getClassCode());
        // Numeric values go through the ClassRatings formatters, while each label text is set
        // exactly as the item gives it.
        ratingValueTextView.setText(ClassRatings.formatRating(item.getRating()));
        ratingValueLabelTextView.setText(item.getRatingText());
        attendanceValueTextView.setText(ClassRatings.formatPercentage(item.getAttendancePercentage()));
        attendanceValueLabelTextView.setText(item.getAttendanceText());
        textbookUseValueTextView.setText(ClassRatings.formatPercentage(item.getTextbookUsePercentage()));
        textbookUseValueLabelTextView.setText(item.getTextbookUseText());
    }

    public static DataSourceAdapter.ViewHolderCreator<ClassRating> creator() {
        // The row click listener is handed to the holder; the footer listener is not used for
        // these rows.
        return (parent, viewType, listener, footerListener) -> {
            View view = Views.inflate(parent, R.layout.item_class_rating);
            return new ClassViewHolder(view, listener);
        };
    }
}
