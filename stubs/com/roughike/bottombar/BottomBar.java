// Stand-in for the roughike BottomBar library's BottomBar view (the library is not served); not the
// real library: a plain horizontal tab bar with only the members this project calls.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

/**
 * One TextView per tab, read from the XML resource named by the layout attribute
 * {@code bb_tabXmlResource}:
 * {@code <tabs><tab id="@+id/..." title="..." icon="@drawable/..."/>...</tabs>}. Each tab view
 * carries the tab's id. The first tab starts selected.
 */
public class BottomBar extends LinearLayout {
  private static final String STATE_CURRENT_SELECTED_TAB = "STATE_CURRENT_SELECTED_TAB";

  private final int activeColor;
  private final int inactiveColor = 0x8A000000;
  private int currentTabPosition;
  private OnTabSelectListener onTabSelectListener;
  private OnTabReselectListener onTabReselectListener;

  public BottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    if (getBackground() == null) {
      setBackgroundColor(Color.WHITE);
    }
    // The active color comes only from the theme's colorPrimary, and the inactive color is fixed.
    // Layout attributes such as bb_activeTabColor and bb_inactiveTabColor are ignored here, unlike
    // the library, which reads them for its tab colors.
    activeColor = themeColor("colorPrimary", Color.DKGRAY);
    addTabs(tabXmlResource(attrs));
    updateTabViews();
  }

  /** The listener is called at once with the current tab, as the library does. */
  public void setOnTabSelectListener(OnTabSelectListener listener) {
    onTabSelectListener = listener;
    if (listener != null && getChildCount() > 0) {
      listener.onTabSelected(getChildAt(currentTabPosition).getId());
    }
  }

  public void setOnTabReselectListener(OnTabReselectListener listener) {
    onTabReselectListener = listener;
  }

  public void selectTabWithId(@IdRes int tabId) {
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i).getId() == tabId) {
        selectTabAtPosition(i);
        return;
      }
    }
  }

  /** A new tab calls the select listener; the current one calls the re-select listener. */
  private void selectTabAtPosition(int position) {
    final int tabId = getChildAt(position).getId();
    if (position != currentTabPosition) {
      currentTabPosition = position;
      updateTabViews();
      if (onTabSelectListener != null) {
        onTabSelectListener.onTabSelected(tabId);
      }
    } else if (onTabReselectListener != null) {
      onTabReselectListener.onTabReSelected(tabId);
    }
  }

  private void updateTabViews() {
    for (int i = 0; i < getChildCount(); i++) {
      final TextView tab = (TextView) getChildAt(i);
      final boolean selected = i == currentTabPosition;
      tab.setSelected(selected);
      tab.setTextColor(selected ? activeColor : inactiveColor);
    }
  }

  private int tabXmlResource(AttributeSet attrs) {
    final Context context = getContext();
    final int attrId = getResources().getIdentifier("bb_tabXmlResource", "attr", context.getPackageName());
    if (attrId == 0) {
      return 0;
    }
    final TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attrId});
    try {
      return a.getResourceId(0, 0);
    } finally {
      a.recycle();
    }
  }

  private void addTabs(int xmlRes) {
    if (xmlRes == 0) {
      return;
    }
    final XmlResourceParser parser = getResources().getXml(xmlRes);
    try {
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
          addTab(parser);
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read the bottom bar tabs", e);
    } finally {
      parser.close();
    }
  }

  private void addTab(XmlResourceParser parser) {
    int id = View.NO_ID;
    int icon = 0;
    CharSequence title = null;
    for (int i = 0; i < parser.getAttributeCount(); i++) {
      switch (parser.getAttributeName(i)) {
        case "id":
          id = parser.getAttributeResourceValue(i, View.NO_ID);
          break;
        case "icon":
          icon = parser.getAttributeResourceValue(i, 0);
          break;
        case "title":
          final int titleRes = parser.getAttributeResourceValue(i, 0);
          title = titleRes != 0 ? getResources().getText(titleRes) : parser.getAttributeValue(i);
          break;
      }
    }
    final TextView tab = new TextView(getContext());
    tab.setId(id);
    tab.setText(title);
    tab.setGravity(Gravity.CENTER);
    tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    // The icon is drawn above the title without any tint, so only the title color marks the
    // selected tab. The library instead tints each tab's icon with the active or inactive color.
    tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    final int position = getChildCount();
    tab.setOnClickListener(v -> selectTabAtPosition(position));
    addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
  }

  private int themeColor(String attrName, int fallback) {
    final int attrId = getResources().getIdentifier(attrName, "attr", getContext().getPackageName());
    final TypedValue value = new TypedValue();
    if (attrId != 0 && getContext().getTheme().resolveAttribute(attrId, value, true)
        && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
      return value.data;
    }
    return fallback;
  }

  // The selected tab survives a saved and restored view hierarchy, as in the library.
  @Override protected Parcelable onSaveInstanceState() {
    final Bundle bundle = new Bundle();
    bundle.putInt(STATE_CURRENT_SELECTED_TAB, currentTabPosition);
    bundle.putParcelable("superstate", super.onSaveInstanceState());
    return bundle;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      final Bundle bundle = (Bundle) state;
      final int position = bundle.getInt(STATE_CURRENT_SELECTED_TAB, currentTabPosition);
      if (position < getChildCount() && position != currentTabPosition) {
        selectTabAtPosition(position);
      }
      state = bundle.getParcelable("superstate");
    }
    super.onRestoreInstanceState(state);
  }
}
