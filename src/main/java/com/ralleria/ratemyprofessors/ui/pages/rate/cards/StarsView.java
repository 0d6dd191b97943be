/*
 * Five tappable star icons that record a rating from 1 to 5. A tap stores the star's zero-based
 * index in a BehaviorRelay, tints that star and every star before it with the accent colour, and
 * shows the matching text label. getRating maps the stored index to index + 1. Because the relay
 * starts at NOT_RATED, a new subscriber first sees 0, then the latest tap.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.R;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class StarsView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Initial relay value; getRating turns it into 0.
     */
    private static final int NOT_RATED = -1;

    /**
     * BehaviorRelay replays its latest value to each new subscriber and never terminates.
     */
    private final BehaviorRelay<Integer> selectedStars = BehaviorRelay.create(NOT_RATED);

    @BindView(R.id.ratingLabelTextView) TextView ratingLabelTextView;
    @BindViews({R.id.starIcon1, R.id.starIcon2, R.id.starIcon3, R.id.starIcon4, R.id.starIcon5})
    List<ImageView> stars;
    @BindArray(R.array.textual_professor_ratings) String[] textualRatings;
    @BindColor(R.color.colorAccent) ColorStateList accentColor;
    @BindColor(R.color.black20) ColorStateList normalColor;

    public StarsView(Context context) {
        super(context);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        int numberOfStars = stars.size();
        for (int i = 0; i < numberOfStars; i++) {
            // The view itself handles clicks for every star.
            stars.get(i).setOnClickListener(this);
        }
    }

    @Override public void onClick(View v) {
        Timber.d("onStarClick() called with: view = [" + v + "]");
        if (!(v instanceof ImageView)) { return; }
        // indexOf gives the tapped star's position in the @BindViews order, so starIcon1 is 0 and
        // starIcon5 is 4.
        int index = stars.indexOf(v);
        selectedStars.call(index);
        tintStars(index);
        // textualRatings is indexed by the same zero-based position, so it needs one entry per
        // star.
        ratingLabelTextView.setText(textualRatings[index]);
    }

    private void tintStars(int index) {
        int count = stars.size();
        for (int i = 0; i < count; i++) {
            ImageView star = stars.get(i);
            // Tapping the third star (index 2) colours stars 0, 1 and 2 with the accent and resets
            // 3 and 4 to the normal colour.
            boolean isSelected = i <= index;
            ColorStateList color = isSelected ? accentColor : normalColor;
            // mutate gives this star its own drawable state, so tinting it does not recolour other
            // users of the same drawable resource.
            Drawable recolored = star.getDrawable().mutate();
            DrawableCompat.setTintList(recolored, color);
            star.setImageDrawable(recolored);
        }
    }

    /**
     * Turns the zero-based index into a 1-based rating, e.g. index 4 gives 5.
     */
    private static int calculateRatingForIndex(int i) { return i + 1; }

    public Observable<Integer> getRating() {
        return selectedStars
                .map(StarsView::calculateRatingForIndex);
    }

}
