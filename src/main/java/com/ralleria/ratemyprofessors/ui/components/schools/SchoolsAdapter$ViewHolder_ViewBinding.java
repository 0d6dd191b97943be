/*
 * Looks up the two text views of one school row inside its item view and stores them on the row's
 * holder, then clears them again on unbind. The holder's fields are usable only between the
 * constructor and unbind, and unbind can run once: a second call throws.
 */
package com.ralleria.ratemyprofessors.ui.components.schools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class SchoolsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolsAdapter.ViewHolder target;

  @UiThread
  public SchoolsAdapter$ViewHolder_ViewBinding(SchoolsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row layout or is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
