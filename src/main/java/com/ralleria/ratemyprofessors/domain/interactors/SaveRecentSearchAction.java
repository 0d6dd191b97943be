/*
 * A callback type that accepts one String and returns nothing.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import rx.functions.Action1;

public interface SaveRecentSearchAction extends Action1<String> {}
