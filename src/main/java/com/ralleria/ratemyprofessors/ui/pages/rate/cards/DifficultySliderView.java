/*
 * Turns a seekbar into a difficulty picker. Progress is scaled to 0..MAX_VALUE, the matching label
 * is shown, and the bar switches from its grey and inactive tint to the accent colour once the
 * user moves it. Colours and labels are bound in onFinishInflate. The label and tint updates are
 * side effects of the stream built by getDifficulty, so the view reacts to the slider only while
 * that stream is subscribed.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxSeekBar;
import com.ralleria.ratemyprofessors.R;

import rx.Observable;

/**
 * A seekbar that provides callbacks as the user moves between difficulty levels.
 */
public class DifficultySliderView extends ConstraintLayout {

    /**
     * Sentinel that getDifficulty emits first, before any user choice.
     */
    private static final int NOT_RATED = -1;

    // Highest difficulty level the seekbar progress is scaled to
    private static final int MAX_VALUE = 4;

    @BindView(R.id.ratingLabelTextView) TextView ratingTextView;
    @BindView(R.id.seekBar) SeekBar seekBar;

    @BindArray(R.array.textual_difficulty_labels)
    String[] textDifficultyLabels;

    @BindColor(R.color.black5) int black5;
    @BindColor(R.color.inactive) int inactiveColor;
    @BindColor(R.color.colorAccent) int activeColor;

    public DifficultySliderView(Context context) {
        super(context);
    }

    public DifficultySliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DifficultySliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // set progress and thumb colors
        int thumbColor = inactiveColor;
        // Starting tints: the track uses black5 and the thumb the inactive colour until
        // highlightSeekBar runs.
        DrawableCompat.setTint(seekBar.getProgressDrawable(), black5);
        DrawableCompat.setTint(seekBar.getThumb(), thumbColor);

        if (isInEditMode()) { return; }

    }

    /**
     * Scales the raw seekbar progress to a difficulty level between 0 and MAX_VALUE.
     */
    int adjustValue(int value) {
        // Computed in float so any getMax works: with max 100 and progress 60, 4/100*60 = 2.4
        // rounds to 2, while progress 63 gives 2.52 and rounds to 3.
        return Math.round(((float) MAX_VALUE) / ((float) seekBar.getMax()) * value);
    }

    void setDifficultyTextForValue(int value) {
        // value indexes the label array directly, so the array needs at least MAX_VALUE + 1
        // entries for every scaled value to have a label.
        ratingTextView.setText(textDifficultyLabels[value]);
    }

    /**
     * The unused parameter lets this method serve as the doOnNext action in getDifficulty.
     */
    void highlightSeekBar(int ignored) {
        DrawableCompat.setTint(seekBar.getProgressDrawable(), activeColor);
        DrawableCompat.setTint(seekBar.getThumb(), activeColor);
    }

    public Observable<Integer> getDifficulty() {
        // For each emission, the steps run in order: scale, update the label, then tint. startWith
        // prepends NOT_RATED after those steps, so a subscriber sees -1 first and that value never
        // reaches the label or tint.
        return RxSeekBar.changes(seekBar)
                .skip(1) // ignore the current progress emitted on subscription
                .map(this::adjustValue)
                .doOnNext(this::setDifficultyTextForValue)
                .doOnNext(this::highlightSeekBar)
                .startWith(NOT_RATED);
    }
}
