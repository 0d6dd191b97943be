/*
 * Links CommentViewHolder's ten view fields to views found by id in a row and clears them again.
 * The constructor looks up each id under the source view and casts it to the field's type, which
 * is StarRatingView, TextView or ImageView, and unbind nulls all ten fields. One binding belongs
 * to one holder and can be unbound only once.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnorix.widgets.StarRatingView;
import com.ralleria.ratemyprofessors.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  @UiThread
  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type, naming
    // the field in the message, so a layout missing any of these ids fails when the holder is
    // constructed.
    target.starRatingView = Utils.findRequiredViewAsType(source, R.id.starRatingView, "field 'starRatingView'", StarRatingView.class);
    target.ratingText = Utils.findRequiredViewAsType(source, R.id.ratingText, "field 'ratingText'", TextView.class);
    target.commentsTextView = Utils.findRequiredViewAsType(source, R.id.commentsTextView, "field 'commentsTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.classCodeTextView = Utils.findRequiredViewAsType(source, R.id.classCodeTextView, "field 'classCodeTextView'", TextView.class);
    // The three buttons are typed as ImageView, so the layout may use ImageView or any subclass of
    // it for them.
    target.flagButton = Utils.findRequiredViewAsType(source, R.id.flagButton, "field 'flagButton'", ImageView.class);
    target.thumbsUpButton = Utils.findRequiredViewAsType(source, R.id.thumbsUpButton, "field 'thumbsUpButton'", ImageView.class);
    target.thumbsDownButton = Utils.findRequiredViewAsType(source, R.id.thumbsDownButton, "field 'thumbsDownButton'", ImageView.class);
    target.thumbsUpCountTextView = Utils.findRequiredViewAsType(source, R.id.thumbsUpCountTextView, "field 'thumbsUpCountTextView'", TextView.class);
    target.thumbsDownCountTextView = Utils.findRequiredViewAsType(source, R.id.thumbsDownCountTextView, "field 'thumbsDownCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starRatingView = null;
    target.ratingText = null;
    target.commentsTextView = null;
    target.dateTextView = null;
    target.classCodeTextView = null;
    target.flagButton = null;
    target.thumbsUpButton = null;
    target.thumbsDownButton = null;
    target.thumbsUpCountTextView = null;
    target.thumbsDownCountTextView = null;
  }
}
