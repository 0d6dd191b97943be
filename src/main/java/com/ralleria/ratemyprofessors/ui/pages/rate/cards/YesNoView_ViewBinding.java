/*
 * Binds YesNoView's two labels and its accent and inactive colour state lists from the source
 * view. unbind clears only the label fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class YesNoView_ViewBinding implements Unbinder {
  private YesNoView target;

  @UiThread
  public YesNoView_ViewBinding(YesNoView target) {
    // Passing target as both arguments looks the labels up among the view's own inflated children.
    this(target, target);
  }

  @UiThread
  public YesNoView_ViewBinding(YesNoView target, View source) {
    this.target = target;

    target.yesTextView = Utils.findRequiredViewAsType(source, R.id.yesTextView, "field 'yesTextView'", TextView.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    Context context = source.getContext();
    // Both colours load as ColorStateList to match the setTextColor(ColorStateList) calls in
    // onClick.
    target.accentColor = ContextCompat.getColorStateList(context, R.color.colorAccent);
    target.normalColor = ContextCompat.getColorStateList(context, R.color.inactive);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesNoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesTextView = null;
    target.noTextView = null;
  }
}
