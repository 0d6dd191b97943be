/*
 * Holds the logo and the welcome content, and moves them into the buttons state either at once or
 * with a delayed animation. Children are bound in onFinishInflate, so the bound fields are usable
 * once inflation completes.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;

public class WelcomeLayout extends RelativeLayout {
    @BindView(R.id.imageView_logo) ImageView logoImageView;
    @BindView(R.id.container_welcomeContent) View welcomeContentContainer;
    /**
     * Holds pixels, filled by getDimensionPixelSize in the binding.
     */
    @BindDimen(R.dimen.welcome_slide) int welcomeSlideDp;

    public WelcomeLayout(Context context) {
        super(context);
    }

    public WelcomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here rather than in a constructor ensures the child views have been inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void transitionToButtonsState(boolean slowly) {
        // Negative so both views move upward.
        final int dy = -welcomeSlideDp;
        if (!slowly) {
            // Immediate path: logo hidden, and the content placed at rest and fully opaque.
            Views.gone(logoImageView, true);
            welcomeContentContainer.setTranslationY(0);
            welcomeContentContainer.setAlpha(1);
        } else {
            // Animated path: after 1500 ms the logo fades out over 300 ms while rising; with a
            // slide of 48 px, both views end 48 px higher, 1.8 s after the call.
            final ViewPropertyAnimator logoAnimator = logoImageView
                    .animate()
                    .setStartDelay(1500)
                    .setDuration(300)
                    .alpha(0);
            // translationYBy is relative to the current translation, so each animated call moves
            // the views a further slide distance.
            logoAnimator
                    .translationYBy(dy)
                    .start();

            welcomeContentContainer
                    .animate()
                    .setStartDelay(1500)
                    .setDuration(300)
                    .alpha(1)
                    .translationYBy(dy)
                    .start();
        }
    }
}
