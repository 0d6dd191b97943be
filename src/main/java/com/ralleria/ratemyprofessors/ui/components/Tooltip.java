/*
 * Shows a text tooltip in a PopupWindow below or above an anchor view, with an arrow aimed at the
 * center of the anchor's content. show inflates and measures the layout, sizes the window to it,
 * hides both arrows and drops the window from the anchor; a posted callback then shows the arrow
 * on the side facing the anchor, places it horizontally and shifts the window vertically by the dp
 * spacing.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnorix.widgets.utility.Contexts;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;

public class Tooltip {
    private static final int CLOSER_Y_DP_DEFAULT = 8;

    private Tooltip() {}

    public static void showTooltipOnClick(View anchor, CharSequence text) {
        showTooltipOnClick(anchor, text, CLOSER_Y_DP_DEFAULT);
    }

    public static void showTooltipOnClick(View anchor, CharSequence text, int closerYDp) {
        anchor.setOnClickListener(v -> show(anchor, text, closerYDp));
    }

    public static void show(View anchor, CharSequence text) {
        show(anchor, text, CLOSER_Y_DP_DEFAULT);
    }

    /**
     * @param closerYDp the spacing between the tooltip and the anchor view
     */
    public static void show(View anchor, CharSequence text, int closerYDp) {
        Context       context = anchor.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup popup  = (ViewGroup) inflater.inflate(R.layout.tooltip, null, false);

        TextView      textView  = (TextView) popup.findViewById(R.id.messageText);
        View          arrowTop  = popup.findViewById(R.id.arrowTop);
        View          arrowBot  = popup.findViewById(R.id.arrowBot);

        // Set up the dimens and text
        textView.setText(text);
        // UNSPECIFIED lets the layout take its natural size, which then becomes the window's width
        // and height.
        popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Show the popup
        Views.invisible(arrowTop, arrowBot);
        PopupWindow popupWindow = new PopupWindow(popup, popup.getMeasuredWidth(), popup.getMeasuredHeight());
        popup.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that, together with outside touchability, touches
        // outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.TooltipAnimation);
        popupWindow.showAsDropDown(anchor);

        // Posted so the arrow's screen position and the above-or-below placement are read only
        // after the window has been shown and laid out.
        popup.post(() -> setArrowAndOffset(anchor, popupWindow, arrowTop, arrowBot, closerYDp));
    }

    private static void setArrowAndOffset(View anchor, PopupWindow popupWindow, View arrowTop, View arrowBot, int closerYDp) {
        View validArrow;
        View goneArrow;
        if (popupWindow.isAboveAnchor()) {
            validArrow = arrowBot;
            goneArrow = arrowTop;
        } else {
            validArrow = arrowTop;
            goneArrow = arrowBot;
        }

        Views.visible(validArrow);
        Views.gone(goneArrow);
        validArrow.setX(calculateArrowX(anchor, validArrow));

        // Below the anchor the offset is always negated; above it, it is negated only up to SDK M.
        // With the default 8, a popup below the anchor gets -8 dp.
        closerYDp = popupWindow.isAboveAnchor() ? (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? -closerYDp : closerYDp) : -closerYDp;
        popupWindow.update(anchor, 0 , (int) Contexts.dp(anchor.getContext(), closerYDp), popupWindow.getWidth(), popupWindow.getHeight());
    }

    private static float calculateArrowX(View anchor, View arrow) {
        int[] anchorPos = new int[2];
        int[] arrowPos = new int[2];

        anchor.getLocationOnScreen(anchorPos);
        arrow.getLocationOnScreen(arrowPos);

        // Example: an anchor at screen x 100 with 10 px padding on each side and width 200 gives
        // leftX 110 and content width 180; an arrow now at screen x 120 and 20 px wide gets 110 -
        // 120 + 90 - 10 = 70, which, if the arrow starts at its parent's left edge, puts its
        // center at 200 = 110 + 90.
        int leftX = anchorPos[0] + anchor.getPaddingLeft();
        int contentWidth = anchor.getWidth() - anchor.getPaddingLeft() - anchor.getPaddingRight();

        // Distance between the left edge of the anchor's content and the left edge of the arrow
        // + half the width of the anchor's content
        // - half the width of the arrow
        return (leftX - arrowPos[0]) + (contentWidth / 2) - (arrow.getWidth() / 2);
    }
}
