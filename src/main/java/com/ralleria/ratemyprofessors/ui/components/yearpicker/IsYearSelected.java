/*
 * Single-method check that tells a caller whether a given year counts as selected.
 */
package com.ralleria.ratemyprofessors.ui.components.yearpicker;

public interface IsYearSelected {
  boolean isSelected(int year);
}
