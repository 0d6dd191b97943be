/*
 * Pops up a small text tooltip above an anchor view and returns a handle whose dismiss closes it.
 */
package com.ralleria.ratemyprofessors.ui.peek;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.peek.Dismissible;

public class PeekTooltip {
  private PeekTooltip() {}

  public static Dismissible show(View anchor, String text) {
    final ViewGroup contentRoot = (ViewGroup) LayoutInflater.from(anchor.getContext())
        .inflate(R.layout.peek_tooltip, null, false);
    
    final TextView textView = (TextView) contentRoot.findViewById(R.id.text);
    textView.setText(text);

    // Zero specs mean UNSPECIFIED, so the content measures to its natural size, which then becomes
    // the popup's width and height.
    contentRoot.measure(0, 0);

    final PopupWindow popupWindow = new PopupWindow(contentRoot, contentRoot.getMeasuredWidth(), contentRoot.getMeasuredHeight());
    popupWindow.setAnimationStyle(R.style.PeekTooltipAnimation);

    final int[] pos = new int[2];

    anchor.getLocationOnScreen(pos);

    // centred horizontally over the anchor, one anchor height above it
    final int x = pos[0] + anchor.getWidth()/2 - contentRoot.getMeasuredWidth()/2;
    final int y = pos[1] - anchor.getHeight();

    // The anchor's parent supplies the window the popup attaches to; x and y come from screen
    // positions.
    popupWindow.showAtLocation((View) anchor.getParent(), Gravity.NO_GRAVITY, x, y);

    return popupWindow::dismiss;
  }
}
