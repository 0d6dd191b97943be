/*
 * Opens a link either inside the app, as a WebViewController slid into an overlay, or in a Custom
 * Tab. The boolean overload chooses between them. The Custom Tabs intent is built on first use and
 * then reused.
 */
package com.ralleria.ratemyprofessors.ui.utility;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.widgets.utility.Contexts;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.pages.WebViewController;

import rx.functions.Action3;

public class DisplayWebViewController implements Action3<Controller, String, String> {
  private final DisplayOverlay displayOverlay;

  private CustomTabsIntent customTabs;

  public DisplayWebViewController(ViewGroup overlayContainer) {
    displayOverlay = DisplayOverlay.slide(overlayContainer);
  }

  @Override public void call(Controller parent, String callbackPrefix, String link) {
    final WebViewController webViewController = WebViewController.with(callbackPrefix, link);
    displayOverlay.call(parent, webViewController);
  }

  /**
   * With openInNewTab true the callbackPrefix is dropped, since the Custom Tab path takes only the
   * link.
   */
  public void call(Controller parent, String callbackPrefix, String link, boolean openInNewTab) {
    if(!openInNewTab) {
      call(parent, callbackPrefix, link);
    } else {
      call(parent, link);
    }
  }

  public void call(Controller parent, String link) {
    final Activity activity = parent.getActivity();

    // A controller detached from its activity gives null, and the link is then not opened and no
    // error is raised.
    if(activity == null) {
      return;
    }

    final Context context = activity.getApplicationContext();

    // Built once and cached, so the toolbar colour, animations and close icon chosen here apply to
    // every later launch.
    if(customTabs == null) {
      customTabs = new CustomTabsIntent.Builder()
          .setToolbarColor(Contexts.colorFromRes(context, R.color.webToolbar))
          .setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
          .setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right)
          .setCloseButtonIcon(Contexts.getBitmapFromVectorDrawable(context, R.drawable.ic_arrow_back_white))
          .build();
    }

    customTabs.launchUrl(activity, Uri.parse(link));
  }
}
