/*
 * Binds one professor's summary numbers onto six TextViews found in a given view: overall rating,
 * difficulty and would-take-again percent, each with a label or companion view. from creates the
 * holder and binds the fields; bindTo fills them and returns the holder, so calls chain as
 * from(view).bindTo(professor).
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.ui.formatters.Professors;

public class RatingsHolder {
    @BindView(R.id.ratingValueTextView)           TextView ratingValueTextView;
    @BindView(R.id.ratingValueLabelTextView)      TextView ratingValueLabelTextView;
    @BindView(R.id.difficultyValueTextView)       TextView difficultyValueTextView;
    @BindView(R.id.difficultyValueLabelTextView)  TextView difficultyValueLabelTextView;
    @BindView(R.id.takeAgainValueTextView)        TextView takeAgainValueTextView;
    @BindView(R.id.percentTextView)               TextView percentTextView;

    public static RatingsHolder from(View view) {
        return new RatingsHolder(view);
    }

    private RatingsHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public RatingsHolder bindTo(ProfessorFull professor) {
        Float averageRating = professor.getAverageRating();
        ratingValueTextView.setText(Professors.formatFloat(averageRating));
        // The rating label is set only when an average exists; a null average clears it, so a
        // label from an earlier bind does not stay.
        ratingValueLabelTextView.setText(averageRating != null ? professor.getRatingText() : null);

        Float averageEasiness = professor.getAverageEasiness();
        // Difficulty is shown from the easiness average, with the same null rule for its label.
        difficultyValueTextView.setText(Professors.formatFloat(averageEasiness));
        difficultyValueLabelTextView.setText(averageEasiness != null ? professor.getEasinessText() : null);

        Integer percent = professor.getWouldTakeAgainPercent();
        String formattedPercent = Professors.formatWouldTakeAgainPercent(percent);
        takeAgainValueTextView.setText(formattedPercent);
        // The visibility of percentTextView follows whether the percent passes
        // isWouldTakeAgainPercentValid.
        Views.invisible(percentTextView, !Professors.isWouldTakeAgainPercentValid(percent));

        return this;
    }
}
