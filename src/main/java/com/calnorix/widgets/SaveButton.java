/*
 * A toggle button that shows one of two tinted drawables depending on a saved flag and wraps an
 * inner image view centred in this frame. Clicks reach the caller through a listener or a shared,
 * throttled Rx stream that can be split into save and unsave clicks by the current state. When the
 * button is clicked while unsaved, a heart copy is drawn in the root view's overlay and flies,
 * spinning, along a curve to a bottom-bar item before being removed.
 */
package com.calnorix.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.calnorix.infrastructure.rx.None;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.Contexts;
import com.calnorix.widgets.utility.Points;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;

import javax.annotation.Nullable;

import rx.Observable;

import timber.log.Timber;

public class SaveButton extends FrameLayout implements View.OnClickListener {

    /**
     * Created with the same attributes as this view, so image-view attributes given in the layout
     * apply to the child as well.
     */
    private final AppCompatImageView imageView;

    @DrawableRes private int saveDrawable;
    @DrawableRes private int savedDrawable;
    /**
     * Starts at -1 so that nothing counts as saved before setSaved runs; it always holds one of
     * the two drawable ids, or -1 when the chosen one was not set.
     */
    @DrawableRes private int currentDrawableRes = -1;
    private ColorStateList tint;

    public SaveButton(Context context) {
        this(context, null);
    }

    public SaveButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        imageView = new AppCompatImageView(context, attrs);
        addView(imageView);
        final LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        imageView.setBackground(null);

        if (attrs == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SaveButton);

        // Styleable indices: 0 = saved, 1 = save drawable, 2 = saved drawable, 3 = tint
        saveDrawable = a.getResourceId(1, -1);
        savedDrawable = a.getResourceId(2, -1);
        tint = a.getColorStateList(3);

        // Runs after all three attributes are read, because setSaved picks the drawable and tint
        // from those fields.
        setSaved(a.getBoolean(0, false));

        a.recycle();
    }

    /**
     * Swaps the icon to match the state, tinting a fresh drawable with the shared tint list; an
     * unset drawable id (-1) just clears the image.
     */
    public void setSaved(boolean saved) {
        currentDrawableRes = saved ? savedDrawable : saveDrawable;
        if (currentDrawableRes == -1) {
            imageView.setImageDrawable(null);
            return;
        }
        final Drawable drawable =
                ContextCompat.getDrawable(getContext(), currentDrawableRes);
        // Mutating gives this drawable its own state, so the tint does not leak into other users
        // of the same resource.
        drawable.mutate();
        DrawableCompat.setTintList(drawable, tint);
        imageView.setImageDrawable(drawable);
    }

    public boolean isSaved() {
        // State is derived from the displayed drawable, so it is only as accurate as the last
        // setSaved call.
        return currentDrawableRes == savedDrawable;
    }

    private Observable<Object> clicks = null;

    /**
     * Built lazily and cached; share() lets saveClicks, unSaveClicks and other subscribers use one
     * click subscription, and map turns each event into the None value.
     */
    public Observable<Object> clicks() {
        if (clicks == null) {
            clicks = RxView.throttledClicks(this).share()
                                          .map(None.INSTANCE)
            ;
        }
        return clicks;
    }

    /**
     * Needs a view with the savedBottomBarItem id somewhere under the root, or it logs a warning
     * and does nothing.
     */
    void performSaveAnimation() {
        final ViewGroup rootView = (ViewGroup) Views.rootOf(this);
        final ViewGroupOverlay overlay = rootView.getOverlay();
        final View view = this;
        final View targetView = rootView.findViewById(com.mtvn.RateMyProfessors.R.id.savedBottomBarItem);

        if (targetView == null) {
            Timber.w("Unable to find the target view, aborting save professor animation");
            return;
        }

        final AppCompatImageView heart =
                (AppCompatImageView) Views.inflate(
                        this,
                        com.mtvn.RateMyProfessors.R.layout.animation_saved);

        final Drawable heartDrawable = heart.getDrawable().mutate();
        DrawableCompat.setTintList(heartDrawable, tint);
        heart.setImageDrawable(heartDrawable);
        // Added here first so the heart is laid out and gets a size and screen position before the
        // posted block measures it.
        addView(heart);

        // Posted so the measuring runs after layout; before that, getHeight and the screen
        // location of the new heart are not yet valid.
        view.post(() -> {
            final int[] heartPosition = Views.locationOnScreen(heart);
            final int[] targetPosition = Views.locationOnScreen(targetView);
            final float startX = Points.x(heartPosition);
            final float startY = Points.y(heartPosition) - heart.getHeight() / 2;
            final float endX = Points.x(targetPosition) + targetView.getWidth() / 3;
            final float endY = Points.y(targetPosition) - targetView.getHeight();
            final Context context = view.getContext();
            final float verticalDistance = endY - startY;
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            final int maximum_duration = 1000;
            final int minimum_duration = 400;
            // Scales the duration by how far down the screen the heart travels: moving 960 px on a
            // 1920 px tall screen gives 960 / 1920 × 1000 = 500 ms, while 300 px gives 156 ms,
            // which the next line raises to the 400 ms minimum. Upward travel gives a negative
            // estimate and also ends up at 400 ms.
            final int duration_estimate = (int) (verticalDistance / metrics.heightPixels * maximum_duration);
            final int adjusted_duration = Math.max(duration_estimate, minimum_duration);
            // The single quadratic control point sits 10 dp left of the target and 60 dp above the
            // start, so the heart first rises and then drops onto the target; control2 is simply
            // the end point.
            final float control1_x = endX - Contexts.dip(context, 10);
            final float control1_y = startY - Contexts.dip(context, 60);
            final float control2_x = endX;
            final float control2_y = endY;

            final Path path = new Path();
            path.moveTo(startX, startY);
            path.quadTo(control1_x, control1_y, control2_x, control2_y);

            final PathMeasure pathMeasure = new PathMeasure(path, false);
            final ValueAnimator travelAnimator =
                    ValueAnimator.ofFloat(0f, 1f);
            final float[] position = new float[2];
            // The fraction already has the accelerate interpolator applied, so the heart covers
            // the path faster over time; getPosTan writes the x,y at that distance into position.
            travelAnimator.addUpdateListener((dynamic) -> {
                final float length = pathMeasure.getLength();
                final float fraction = dynamic.getAnimatedFraction();
                final float distance = fraction * length;
                pathMeasure.getPosTan(distance, position, null);
                heart.setX(Points.x(position));
                heart.setY(Points.y(position));
            });

            travelAnimator.setDuration(adjusted_duration);
            travelAnimator.setInterpolator(new AccelerateInterpolator());
            travelAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animation) {
                }

                @Override public void onAnimationEnd(Animator animation) {
                    // Removing the heart at the end of the travel keeps overlay views from piling
                    // up over repeated saves.
                    overlay.remove(heart);
                }

                @Override public void onAnimationCancel(Animator animation) {
                }

                @Override public void onAnimationRepeat(Animator animation) {
                }
            });

            final ViewPropertyAnimator spinAnimator =
                    heart.animate()
                         .rotationBy(-720)
                         .setInterpolator(new AccelerateInterpolator())
                         .setDuration(adjusted_duration);

            // Adding to the overlay takes the heart out of this button, so it can be drawn above
            // all other views and outside this view's bounds.
            overlay.add(heart);
            travelAnimator.start();
            spinAnimator.start();

        });
        Timber.d("view.x = %f, view.y = %f", getX(), getY());
    }

    /**
     * With no listener set, clicks are ignored, animation included; the animation runs before the
     * listener so that it uses the state from before the click.
     */
    @Override public void onClick(View v) {
        if (onClickListener == null) {
            return;
        }
        if (!isSaved()) {
            performSaveAnimation();
        }
        onClickListener.onClick(v);
    }

    public Observable<Object> saveClicks() {
        // The filter reads isSaved at click time, so a click counts as a save only while the
        // button is not yet saved.
        return clicks().filter((__) -> !isSaved());
    }

    public Observable<Object> unSaveClicks() {
        return clicks().filter((__) -> isSaved());
    }

    private OnClickListener onClickListener = null;

    /**
     * Registers this view as the real click listener so onClick can wrap the caller's listener;
     * passing null clears both.
     */
    @Override public void setOnClickListener(@Nullable OnClickListener l) {
        onClickListener = l;
        super.setOnClickListener(l != null ? this : null);
    }

    @Override public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Guarded because imageView may still be unassigned when these overrides run.
        if (imageView != null) {
            imageView.setAlpha(1f);
        }
    }

    @Override public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
    }
}
