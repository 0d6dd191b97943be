// Stand-in for the roughike BottomBar library's OnTabReselectListener (the library is not served);
// not the real library: only what this project calls.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnTabReselectListener {
  void onTabReSelected(@IdRes int tabId);
}
