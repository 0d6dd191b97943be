/*
 * Performs the child-view lookups that ButterKnife.bind applies to CourseCodeView, and undoes them
 * on unbind. The single-argument constructor searches inside the target itself. unbind may run
 * once; a second call throws.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;

public class CourseCodeView_ViewBinding implements Unbinder {
  private CourseCodeView target;

  @UiThread
  public CourseCodeView_ViewBinding(CourseCodeView target) {
    this(target, target);
  }

  @UiThread
  public CourseCodeView_ViewBinding(CourseCodeView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.courseCodeEditText = Utils.findRequiredViewAsType(source, R.id.courseCodeEditText, "field 'courseCodeEditText'", AutoCompleteTextView.class);
    target.tookOnlineCheckBox = Utils.findRequiredViewAsType(source, R.id.tookOnlineCheckBox, "field 'tookOnlineCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw.
    this.target = null;

    target.courseCodeEditText = null;
    target.tookOnlineCheckBox = null;
  }
}
