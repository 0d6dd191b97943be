/*
 * Looks up the title, professor list and view-all views of a TopProfessorsCard and assigns them to
 * its fields. It clears all three again in unbind. Utils.findRequired* fails at once when an id is
 * missing, and the typed lookups also check the view class.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;

public class TopProfessorsCard_ViewBinding implements Unbinder {
  private TopProfessorsCard target;

  @UiThread
  public TopProfessorsCard_ViewBinding(TopProfessorsCard target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.professorsView = Utils.findRequiredViewAsType(source, R.id.professorsView, "field 'professorsView'", ProfessorsView.class);
    target.viewAllView = Utils.findRequiredView(source, R.id.viewAllView, "field 'viewAllView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopProfessorsCard target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The card's view fields go back to null after unbind, so the card must not touch them after
    // this.
    target.titleTextView = null;
    target.professorsView = null;
    target.viewAllView = null;
  }
}
