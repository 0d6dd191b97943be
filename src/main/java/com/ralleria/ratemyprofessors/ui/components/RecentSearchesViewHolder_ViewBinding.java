/*
 * Looks up the row's title TextView and remove ImageButton by id in the source view, failing on a
 * missing or wrongly typed view, and nulls both fields on unbind; unbinding twice throws
 * IllegalStateException.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class RecentSearchesViewHolder_ViewBinding implements Unbinder {
  private RecentSearchesViewHolder target;

  @UiThread
  public RecentSearchesViewHolder_ViewBinding(RecentSearchesViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.removeButton, "field 'removeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentSearchesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared is what makes the already-cleared check work.
    this.target = null;

    target.titleTextView = null;
    target.removeButton = null;
  }
}
