/*
 * An image button that, after it is attached, may show a one-time tooltip once the compare screen
 * has been seen often enough. Attaching schedules a check 500 ms later on the main thread, bound
 * to the view's lifecycle so it is dropped if the view detaches. The check reads Settings and
 * requires the button to be fully on screen; it then marks the tooltip as shown and displays it.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxLogs;
import com.mtvn.RateMyProfessors.R;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.Settings;
import com.ralleria.ratemyprofessors.ui.components.Tooltip;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CompareButton extends AppCompatImageView {
    private static final int DISPLAY_TOOLTIP_AFTER_SHOWN_COUNT = 3;
    private static final int TOOLTIP_DELAY_MS = 500;

    public CompareButton(Context context) {
        this(context, null);
    }

    public CompareButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shouldShowTooltip()) return;

        // Settings are checked again in showTooltip because the shown flag may be set during the
        // delay.
        Observable.just(None.INSTANCE)
                .delay(TOOLTIP_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(none -> showTooltip())
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(RxLogs.errors(this));
    }

    private void showTooltip() {
        if (!shouldShowTooltip()) return;
        if (!isAttachedToWindow()) return;

        Rect drawRect = new Rect();
        boolean isVisible = getGlobalVisibleRect(drawRect);

        // A partly clipped view yields a smaller rect: a 100x40 button with 10 px off screen gives
        // a 100x30 rect, so nothing is shown and a later attach tries again.
        if (!isVisible ||
                getHeight() != drawRect.height() ||
                getWidth() != drawRect.width()) {
            // Not fully visible
            return;
        }
        registerTooltipShown();

        final String tooltipText = getContext().getString(R.string.compare_professors_tooltip);
        Tooltip.show(this, tooltipText, 20);
    }

    private boolean shouldShowTooltip() {
        Settings settings = getSettings();
        if (settings.getCompareButtonTooltipShown()) return false;

        int screenShownCount = settings.getCompareButtonScreenShownCount();
        // With the threshold of 3, counts of 0 to 2 suppress the tooltip and 3 or more allow it.
        if (screenShownCount < DISPLAY_TOOLTIP_AFTER_SHOWN_COUNT) return false;

        return true;
    }

    private void registerTooltipShown() {
        Settings settings = getSettings();
        settings.setCompareButtonTooltipShown();
    }

    private Settings getSettings() {
        return Deps.from(getContext()).getSettings();
    }
}
