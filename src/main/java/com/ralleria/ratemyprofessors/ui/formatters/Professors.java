/*
 * Formats professor statistics for display. Null or invalid values become "N/A", and numbers use
 * the US locale.
 */
package com.ralleria.ratemyprofessors.ui.formatters;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.ralleria.ratemyprofessors.R;

import java.util.Locale;

public final class Professors {

  private Professors() {
  }

  public static String formatFloat(Float value) {
    if (value == null) return "N/A";
    // The value is shown with one decimal place. For example, 4.0f gives "4.0".
    return String.format(Locale.US, "%.1f", value);
  }

  public static boolean isWouldTakeAgainPercentValid(Integer percent) {
    // Zero counts as invalid here, so a 0 percent would-take-again value displays as "N/A".
    return percent != null && percent > 0;
  }

  public static String formatWouldTakeAgainPercent(Integer wouldTakeAgainPercent) {
    if (!isWouldTakeAgainPercentValid(wouldTakeAgainPercent)) return "N/A";
    return wouldTakeAgainPercent + "";
  }

  public static CharSequence formatTotalsTemplate(Context context, int total, @StringRes int textTemplateRes) {
    String text = context.getString(textTemplateRes, total);
    String number = String.valueOf(total);
    // The style span covers the first place the number's digits appear in the formatted text. For
    // example, total 12 in "12 ratings" styles characters 0 to 2.
    int numberStart = text.indexOf(number);
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    builder.setSpan(new TextAppearanceSpan(context, R.style.BasedOnValueText), numberStart, numberStart + number.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }
}
