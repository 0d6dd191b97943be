/*
 * Declares reads and one-way setters for a shown counter and two tooltip flags, plus resetAll to
 * clear them all.
 */
package com.ralleria.ratemyprofessors;

public interface Settings {

  void incrementCompareButtonShownCount();

  int getCompareButtonScreenShownCount();

  boolean getCompareButtonTooltipShown();

  void setCompareButtonTooltipShown();

  boolean getComparisonTooltipShown();

  void setComparisonTooltipShown();

  void resetAll();
}
