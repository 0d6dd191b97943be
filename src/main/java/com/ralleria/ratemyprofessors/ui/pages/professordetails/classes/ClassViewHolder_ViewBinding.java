/*
 * Links ClassViewHolder's seven text fields to views found by id in a row and clears them again.
 * The constructor looks up each id under the source view and assigns it to the matching field, and
 * unbind nulls the same fields. One binding serves one holder and can be unbound only once.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ClassViewHolder_ViewBinding implements Unbinder {
  private ClassViewHolder target;

  @UiThread
  public ClassViewHolder_ViewBinding(ClassViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or is not a TextView, naming the quoted
    // field in the error, so a bad layout fails when the holder is built.
    target.courseCodeTextView = Utils.findRequiredViewAsType(source, R.id.classCodeTextView, "field 'courseCodeTextView'", TextView.class);
    target.ratingValueTextView = Utils.findRequiredViewAsType(source, R.id.ratingValueTextView, "field 'ratingValueTextView'", TextView.class);
    target.ratingValueLabelTextView = Utils.findRequiredViewAsType(source, R.id.ratingValueLabelTextView, "field 'ratingValueLabelTextView'", TextView.class);
    target.attendanceValueTextView = Utils.findRequiredViewAsType(source, R.id.attendanceValueTextView, "field 'attendanceValueTextView'", TextView.class);
    target.attendanceValueLabelTextView = Utils.findRequiredViewAsType(source, R.id.attendanceValueLabelTextView, "field 'attendanceValueLabelTextView'", TextView.class);
    target.textbookUseValueTextView = Utils.findRequiredViewAsType(source, R.id.textbookUseValueTextView, "field 'textbookUseValueTextView'", TextView.class);
    target.textbookUseValueLabelTextView = Utils.findRequiredViewAsType(source, R.id.textbookUseValueLabelTextView, "field 'textbookUseValueLabelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are nulled, so the binding no longer refers to the
    // holder afterwards.
    this.target = null;

    target.courseCodeTextView = null;
    target.ratingValueTextView = null;
    target.ratingValueLabelTextView = null;
    target.attendanceValueTextView = null;
    target.attendanceValueLabelTextView = null;
    target.textbookUseValueTextView = null;
    target.textbookUseValueLabelTextView = null;
  }
}
