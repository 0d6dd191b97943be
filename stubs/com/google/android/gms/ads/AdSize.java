// Stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt); not the real library: only
// what this project and its layouts use.
package com.google.android.gms.ads;

/** The full-width banner, 50dp high. */
public final class AdSize {
  public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER", 50);

  final String name;
  final int heightDp;

  private AdSize(String name, int heightDp) {
    this.name = name;
    this.heightDp = heightDp;
  }

  /** The size a layout's {@code adSize} attribute names, or null. */
  static AdSize named(String name) {
    return SMART_BANNER.name.equals(name) ? SMART_BANNER : null;
  }

  @Override public String toString() {
    return name;
  }
}
