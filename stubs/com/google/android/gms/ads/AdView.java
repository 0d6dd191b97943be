// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt); not the real library: a
// grey placeholder box with the word "Ad" that loads nothing, with only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The size comes from the layout attribute {@code adSize} ("SMART_BANNER") when the app declares
 * that attribute; without it getAdSize() is null. A sized box is at least 50dp high and 300dp wide.
 */
public class AdView extends FrameLayout {
  private AdSize adSize;

  public AdView(Context context) {
    this(context, null);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    final int attrId = getResources().getIdentifier("adSize", "attr", context.getPackageName());
    if (attrs != null && attrId != 0) {
      final TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attrId});
      adSize = AdSize.named(a.getString(0));
      a.recycle();
    }
    if (adSize != null) {
      final float density = getResources().getDisplayMetrics().density;
      setMinimumHeight((int) (density * adSize.heightDp));
      setMinimumWidth((int) (density * 300));
    }
    setBackgroundColor(Color.LTGRAY);
    final TextView label = new TextView(context);
    label.setText("Ad");
    label.setTextColor(Color.DKGRAY);
    addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public AdSize getAdSize() {
    return adSize;
  }

  /** Loads nothing. */
  public void loadAd(AdRequest adRequest) {}

  public void destroy() {}
}
