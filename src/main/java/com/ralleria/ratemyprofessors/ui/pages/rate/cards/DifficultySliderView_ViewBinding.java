/*
 * Binds DifficultySliderView's label, seekbar, label array and three colour ints from the source
 * view and its resources. unbind clears only the two view fields and throws if called a second
 * time.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class DifficultySliderView_ViewBinding implements Unbinder {
  private DifficultySliderView target;

  @UiThread
  public DifficultySliderView_ViewBinding(DifficultySliderView target) {
    this(target, target);
  }

  @UiThread
  public DifficultySliderView_ViewBinding(DifficultySliderView target, View source) {
    this.target = target;

    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingLabelTextView, "field 'ratingTextView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // Labels and colours are resolved through the source view's context.
    Context context = source.getContext();
    target.textDifficultyLabels = context.getResources().getStringArray(R.array.textual_difficulty_labels);
    // ContextCompat.getColor returns a plain ARGB int, which DrawableCompat.setTint in the view
    // takes directly.
    target.black5 = ContextCompat.getColor(context, R.color.black5);
    target.inactiveColor = ContextCompat.getColor(context, R.color.inactive);
    target.activeColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifficultySliderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw.
    this.target = null;

    target.ratingTextView = null;
    target.seekBar = null;
  }
}
