// Stand-in for the roughike BottomBar library's OnTabSelectListener (the library is not served);
// not the real library: only what this project calls.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnTabSelectListener {
  void onTabSelected(@IdRes int tabId);
}
