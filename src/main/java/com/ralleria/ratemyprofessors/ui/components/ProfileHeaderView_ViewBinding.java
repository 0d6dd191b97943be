/*
 * Binds ProfileHeaderView's annotated fields: the two TextViews are looked up by id in a source
 * view, and the done string and primary color state list are read from that view's Context
 * resources. unbind drops the target and nulls both view fields; a second unbind throws
 * IllegalStateException.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class ProfileHeaderView_ViewBinding implements Unbinder {
  private ProfileHeaderView target;

  @UiThread
  public ProfileHeaderView_ViewBinding(ProfileHeaderView target) {
    // The view is its own source, since it is the root that holds the inflated children.
    this(target, target);
  }

  @UiThread
  public ProfileHeaderView_ViewBinding(ProfileHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'textView'", TextView.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.editTextView, "field 'editTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.doneTextColor = ContextCompat.getColorStateList(context, R.color.colorPrimary);
    target.doneText = res.getString(R.string.done);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.editTextView = null;
  }
}
