/*
 * Keeps the Settings values in one private SharedPreferences file, which is fetched by name on
 * each access. The tooltip flags only ever move from false to true. The counter only rises by one
 * at a time. The resetAll method clears the whole file, so every getter falls back to its default.
 */
package com.ralleria.ratemyprofessors;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsImpl implements Settings {

  private static final String FILE = "ralleria.ratemyprofessors.SETTINGS";
  private static final String KEY_SHOWN_COMPARE_BUTTON_TOOLTIP = "settings.shown_compare_button_tooltip";
  private static final String KEY_SHOWN_COMPARISON_TOOLTIP = "settings.shown_comparison_tooltip";
  private static final String COMPARE_BUTTON_SCREEN_SHOWN_COUNT = "settings.compare_button_screen_shown_count";

  private Context context;

  public SettingsImpl(Context context) {
    this.context = context;
  }

  private SharedPreferences getPreferences() {
    return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  @Override public void incrementCompareButtonShownCount() {
    // The increment is a read followed by a write, so a stored 3 becomes 4. The apply call updates
    // the value in memory at once and writes it to disk in the background.
    int shownCount = getCompareButtonScreenShownCount();
    getPreferences().edit()
        .putInt(COMPARE_BUTTON_SCREEN_SHOWN_COUNT, shownCount + 1)
        .apply();
  }

  /**
   * A missing key reads as 0, so the first increment stores 1.
   */
  @Override public int getCompareButtonScreenShownCount() {
    return getPreferences().getInt(COMPARE_BUTTON_SCREEN_SHOWN_COUNT, 0);
  }

  @Override public boolean getCompareButtonTooltipShown() {
    return getPreferences().getBoolean(KEY_SHOWN_COMPARE_BUTTON_TOOLTIP, false);
  }

  @Override public void setCompareButtonTooltipShown() {
    getPreferences().edit().putBoolean(KEY_SHOWN_COMPARE_BUTTON_TOOLTIP, true).apply();
  }

  @Override public boolean getComparisonTooltipShown() {
    return getPreferences().getBoolean(KEY_SHOWN_COMPARISON_TOOLTIP, false);
  }

  @Override public void setComparisonTooltipShown() {
    getPreferences().edit().putBoolean(KEY_SHOWN_COMPARISON_TOOLTIP, true).apply();
  }

  @Override public void resetAll() {
    // Clearing removes all keys in this file, so afterwards the count reads 0 and both flags read
    // false.
    getPreferences().edit().clear().apply();
  }
}
