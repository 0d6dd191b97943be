/*
 * Binds one professor rating into a comment row: a rounded star score, rating text, comment,
 * month-and-year date, class code and thumbs counts. The thumbs-up, thumbs-down and flag buttons
 * send taps to the holder's own click handling. Each button carries the adapter position as its
 * tag, so a listener can tell which row was tapped.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.widgets.StarRatingView;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class CommentViewHolder extends DataSourceAdapter.ViewHolder<ProfessorRating> {

    /**
     * Abbreviated month followed by a four-digit year; the formatter is immutable, so one instance
     * is shared by all holders.
     */
    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM yyyy");

    @BindView(R.id.starRatingView) StarRatingView starRatingView;
    @BindView(R.id.ratingText) TextView ratingText;
    @BindView(R.id.commentsTextView) TextView commentsTextView;
    @BindView(R.id.dateTextView) TextView dateTextView;
    @BindView(R.id.classCodeTextView) TextView classCodeTextView;
    @BindView(R.id.flagButton) ImageView flagButton;
    @BindView(R.id.thumbsUpButton) ImageView thumbsUpButton;
    @BindView(R.id.thumbsDownButton) ImageView thumbsDownButton;
    @BindView(R.id.thumbsUpCountTextView) TextView thumbsUpCountTextView;
    @BindView(R.id.thumbsDownCountTextView) TextView thumbsDownCountTextView;
    private final View itemView;

    private static String formatDate(String date) {
        // The input must be ISO date-time text that includes a time; a date alone or a malformed
        // value throws DateTimeParseException during bind.
        return LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME).format(formatter);
    }

    public CommentViewHolder(View itemView, DataSourceAdapter.OnItemClickListener listener) {
        super(itemView, listener);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        // The holder itself is the listener, so button taps go to its inherited click handling.
        thumbsUpButton.setOnClickListener(this);
        thumbsDownButton.setOnClickListener(this);
        flagButton.setOnClickListener(this);
    }

    /**
     * Binds with no selection and then tags each button with the position; binding through the
     * other overload alone leaves a recycled holder's buttons tagged with its previous position.
     */
    public void bindTo(ProfessorRating item, int adapterPosition) {
        bindTo(item, false);
        thumbsDownButton.setTag(adapterPosition);
        thumbsUpButton.setTag(adapterPosition);
        flagButton.setTag(adapterPosition);
    }

    public View getView() {
        return itemView;
    }

    @Override public void bindTo(ProfessorRating item, boolean isSelected) {
        super.bindTo(item, isSelected);
        // Math.round rounds half up, so a rating of 3.5 shows four stars and 3.4 shows three.
        starRatingView.setRating(Math.round(item.getRating()));
        ratingText.setText(item.getRatingText());
        commentsTextView.setText(item.getComments());
        dateTextView.setText(formatDate(item.getRatedDate()));
        classCodeTextView.setText(item.getClassCode());
        // Counts are shown as plain decimal numbers.
        thumbsUpCountTextView.setText(String.valueOf(item.getThumbsUpTotal()));
        thumbsDownCountTextView.setText(String.valueOf(item.getThumbsDownTotal()));
    }

    public static DataSourceAdapter.ViewHolderCreator<ProfessorRating> creator() {
        return (parent, viewType, listener, footerListener) -> {
            View view = Views.inflate(parent, R.layout.item_comment);
            return new CommentViewHolder(view, listener);
        };
    }

}
