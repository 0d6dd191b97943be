// Stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt); not the real library: only
// what this project calls, plus BANNER for layouts.
package com.google.android.gms.ads;

/** Sizes in dp; a width of -1 means the full width. */
public final class AdSize {
  public static final AdSize BANNER = new AdSize("BANNER", 320, 50);
  public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER", -1, 50);

  final String name;
  final int widthDp;
  final int heightDp;

  private AdSize(String name, int widthDp, int heightDp) {
    this.name = name;
    this.widthDp = widthDp;
    this.heightDp = heightDp;
  }

  static AdSize named(String name) {
    if (BANNER.name.equals(name)) {
      return BANNER;
    }
    if (SMART_BANNER.name.equals(name)) {
      return SMART_BANNER;
    }
    return null;
  }

  @Override public String toString() {
    return name;
  }
}
