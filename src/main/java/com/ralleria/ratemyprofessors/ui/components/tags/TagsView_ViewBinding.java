/*
 * Loads the close icon into TagsView's closeDrawable field. The view and source constructors both
 * hand off to the context constructor. Only a drawable is set and no view references are kept, so
 * unbind has nothing to clear.
 */
package com.ralleria.ratemyprofessors.ui.components.tags;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.ralleria.ratemyprofessors.R;

public class TagsView_ViewBinding implements Unbinder {
  @Deprecated @UiThread
  public TagsView_ViewBinding(TagsView target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public TagsView_ViewBinding(TagsView target) {
    this(target, target.getContext());
  }

  @UiThread
  public TagsView_ViewBinding(TagsView target, Context context) {
    target.closeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close_white_14dp);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
