/*
 * Binds PeekController's eight view fields from an inflated layout and clears them again through
 * the Unbinder contract.
 */
package com.ralleria.ratemyprofessors.ui.peek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;

public class PeekController_ViewBinding implements Unbinder {
  private PeekController target;

  @UiThread
  public PeekController_ViewBinding(PeekController target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.departmentText = Utils.findRequiredViewAsType(source, R.id.departmentText, "field 'departmentText'", TextView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TagsView.class);
    target.rateButton = Utils.findRequiredView(source, R.id.rateButton, "field 'rateButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton'");
    target.compareButton = Utils.findRequiredView(source, R.id.compareButton, "field 'compareButton'");
    target.professorButton = Utils.findRequiredView(source, R.id.professorButton, "field 'professorButton'");
  }

  /**
   * Works once per binding: target is cleared first, so a second call finds null and throws. After
   * the fields are nulled, PeekController.coordinatesOnView treats every button as not hit.
   */
  @Override
  @CallSuper
  public void unbind() {
    PeekController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.nameText = null;
    target.departmentText = null;
    target.tagsView = null;
    target.rateButton = null;
    target.shareButton = null;
    target.compareButton = null;
    target.professorButton = null;
  }
}
