/*
 * Binds EntryActivity's root, content container and interstitial video views, and clears them
 * later. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given source. Each id must exist and have the expected type. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnorix.widgets.InterstitialVideoView;
import com.ralleria.ratemyprofessors.R;

public class EntryActivity_ViewBinding implements Unbinder {
  private EntryActivity target;

  @UiThread
  public EntryActivity_ViewBinding(EntryActivity target) {
    // The decor view is the top of the window, so every view added by setContentView can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryActivity_ViewBinding(EntryActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.entryActivityRoot, "field 'rootView'", ViewGroup.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", ViewGroup.class);
    target.interstitial = Utils.findRequiredViewAsType(source, R.id.interstitial, "field 'interstitial'", InterstitialVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.rootView = null;
    target.contentContainer = null;
    target.interstitial = null;
  }
}
