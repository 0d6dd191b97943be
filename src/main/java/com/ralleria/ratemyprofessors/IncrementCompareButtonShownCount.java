/*
 * A marker subtype of the rx Action0 interface that gives one no-argument action its own
 * injectable type.
 */
package com.ralleria.ratemyprofessors;

import rx.functions.Action0;

public interface IncrementCompareButtonShownCount extends Action0 {

}
