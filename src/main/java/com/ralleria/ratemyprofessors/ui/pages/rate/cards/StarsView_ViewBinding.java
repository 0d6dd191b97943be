/*
 * Fills StarsView's label, its five star icons, the rating strings and both colour state lists
 * from the source view. The stars list is built in starIcon1 to starIcon5 order, which StarsView
 * relies on for indexOf, tinting and label lookup. unbind clears the two view fields and throws if
 * called again.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class StarsView_ViewBinding implements Unbinder {
  private StarsView target;

  @UiThread
  public StarsView_ViewBinding(StarsView target) {
    this(target, target);
  }

  @UiThread
  public StarsView_ViewBinding(StarsView target, View source) {
    this.target = target;

    target.ratingLabelTextView = Utils.findRequiredViewAsType(source, R.id.ratingLabelTextView, "field 'ratingLabelTextView'", TextView.class);
    // Utils.listOf collects the five lookups into one list; each lookup fails if its id is missing
    // or the view is not an ImageView.
    target.stars = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.starIcon1, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.starIcon2, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.starIcon3, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.starIcon4, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.starIcon5, "field 'stars'", ImageView.class));
    Context context = source.getContext();
    target.textualRatings = context.getResources().getStringArray(R.array.textual_professor_ratings);
    // Colours load as ColorStateList because StarsView passes them to DrawableCompat.setTintList.
    target.accentColor = ContextCompat.getColorStateList(context, R.color.colorAccent);
    target.normalColor = ContextCompat.getColorStateList(context, R.color.black20);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that a repeated unbind throws instead of clearing the fields
    // twice.
    this.target = null;

    target.ratingLabelTextView = null;
    target.stars = null;
  }
}
