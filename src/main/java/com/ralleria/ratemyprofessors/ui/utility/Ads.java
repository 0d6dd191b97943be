/*
 * Loads a banner ad into a layout's AdView using one AdRequest kept in a static field.
 * setAdRequest has to run before any setupWith call.
 */
package com.ralleria.ratemyprofessors.ui.utility;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calnorix.utilities.Preconditions;
import com.calnorix.widgets.utility.Contexts;
import com.ralleria.ratemyprofessors.R;

import timber.log.Timber;

public class Ads {
  /**
   * Shared by every caller in the process and replaced by each setAdRequest.
   */
  private static AdRequest adRequest;

  public static void setAdRequest(AdRequest adRequest) {
    Ads.adRequest = adRequest;
  }

  private Ads() {}

  public static AdView setupWith(View view) {
    // The error is logged before it is thrown, so it reaches the logs even if a caller catches it.
    if(adRequest == null) {
      final IllegalStateException e = new IllegalStateException("attempting to display an ad without an adRequest set");
      Timber.e(e, e.getMessage());
      throw e;
    }

    final AdView adView = (AdView) view.findViewById(R.id.adView);
    Preconditions.checkNotNull(adView, "Did not find AdView with id adView");
    final Context context = adView.getContext();

    // centre a 300dp smart banner across the screen width
    if(AdSize.SMART_BANNER.equals(adView.getAdSize()) && !adRequest.isTestDevice(context)) {
      final int bannerWidth = Contexts.dip(context, 300);
      final int width = context.getResources().getDisplayMetrics().widthPixels;
      // A 1080 px screen at 3x density gives a 900 px banner and a shift of (1080 - 900) / 2 = 90
      // px; integer division drops an odd half pixel.
      adView.setTranslationX((width-bannerWidth)/2);
    }

    adView.loadAd(adRequest);

    return adView;
  }
}
