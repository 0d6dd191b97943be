package com.ralleria.ratemyprofessors.ui.formatters;

import kotlin.text.StringsKt;

import rx.functions.Func1;

/**
 * Passes a graduation year through unchanged, but turns null or a blank string such as "  " into
 * "N/A".
 */
public class GraduationYearFormatter implements Func1<String, String> {
  @Override
  public String call(String graduationYear) {
    return graduationYear == null || StringsKt.isBlank(graduationYear) ?
        "N/A" : graduationYear;
  }
}
