/*
 * A row of star images taken from an inflated layout, tinted to show a whole-number rating. Stars
 * up to the rating get the accent color and the rest a faint one, each on its own mutated drawable
 * so tinting one star does not change the others.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calnorix.widgets.utility.Views;
import com.mtvn.RateMyProfessors.R;

import java.util.List;

public class StarRatingView extends FrameLayout {

    private final ColorStateList accentColor;
    private final ColorStateList normalColor;
    private final List<ImageView> stars;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        accentColor = ContextCompat.getColorStateList(context, R.color.colorAccent);
        normalColor = ContextCompat.getColorStateList(context, R.color.black20);

        // Inflated straight into this frame, so its root becomes child 0, and the stars are that
        // root's direct ImageView children in layout order.
        LayoutInflater.from(context).inflate(R.layout.view_star_rating, this, true);

        final View ratingBar = getChildAt(0);

        stars = Views.immediateChildren(ratingBar, ImageView.class);
    }

    /**
     * Numbers above the star count light every star, and zero or below lights none.
     */
    public void setRating(int rating) {
        tintStars(rating);
    }

    private void tintStars(int currentStar) {
        final int total = stars.size();
        for (int i = 0; i < total; i++) {
            final int actualStarNumber = i + 1;
            final ImageView starView = stars.get(i);
            // Star n (counted from one) is lit when n <= rating, so rating 2 lights two stars and
            // rating 0 lights none.
            final boolean selected = actualStarNumber <= currentStar;
            final ColorStateList tintList = selected ? accentColor : normalColor;
            // Mutating keeps the tint on this star; without it, stars sharing the same drawable
            // resource would all end up with the last tint set.
            final Drawable drawable = starView.getDrawable().mutate();
            DrawableCompat.setTintList(drawable, tintList);
            starView.setImageDrawable(drawable);
        }
    }

}
