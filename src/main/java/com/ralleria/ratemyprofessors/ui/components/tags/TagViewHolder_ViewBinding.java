/*
 * Connects TagViewHolder's textView field to the nameTextView child of the row. The lookup fails
 * if that child is missing or is not a TextView. unbind nulls the field and the stored target, so
 * a second unbind throws.
 */
package com.ralleria.ratemyprofessors.ui.components.tags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class TagViewHolder_ViewBinding implements Unbinder {
  private TagViewHolder target;

  @UiThread
  public TagViewHolder_ViewBinding(TagViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
