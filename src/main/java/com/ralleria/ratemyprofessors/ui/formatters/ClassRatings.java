/*
 * Formats ratings and percentages as whole numbers in the US locale. For example, 4.6f gives "5".
 */
package com.ralleria.ratemyprofessors.ui.formatters;

import java.util.Locale;

public class ClassRatings {

  private ClassRatings() {
  }

  public static String formatRating(float rating) {
    return String.format(Locale.US, "%.0f", rating);
  }

  public static String formatPercentage(float value) {
    return formatRating(value);
  }
}
