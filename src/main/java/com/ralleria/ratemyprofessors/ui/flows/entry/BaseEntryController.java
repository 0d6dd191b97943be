/*
 * Base for entry-flow pages that share one outer layout, with a title and next and back buttons,
 * and an inner area that each subclass fills. getLayoutRes supplies the shared container.
 * beforeBindViews then inflates the subclass's getEntryContentLayoutRes into
 * entryContentContainer. The header fields and any subclass fields can therefore all be found in
 * the one view tree.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.calnorix.infrastructure.mvp.Presenter;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;

public abstract class BaseEntryController<P extends Presenter> extends BaseController<P> {

  @BindView(R.id.pageTitleTextView) protected TextView pageTitleTextView;
  @BindView(R.id.nextButton) protected ImageButton nextButton;
  @BindView(R.id.backButton) protected ImageButton backButton;

  public BaseEntryController() {}

  public BaseEntryController(Bundle args) {
    super(args);
  }

  @Override public void beforeBindViews(View rootView) {
    super.beforeBindViews(rootView);
    ViewGroup contentContainer = (ViewGroup) rootView.findViewById(R.id.entryContentContainer);
    // attachToRoot is true, so the content becomes part of rootView and the returned view is not
    // needed.
    LayoutInflater.from(rootView.getContext()).inflate(getEntryContentLayoutRes(), contentContainer, true);
  }

  @Override @LayoutRes public int getLayoutRes() {
    return R.layout.layout_entry_container;
  }

  /**
   * Each subclass names the layout that goes inside the shared container.
   */
  @LayoutRes public abstract int getEntryContentLayoutRes();


}
