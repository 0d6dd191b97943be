/*
 * Typed alias for an action that consumes one string.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import rx.functions.Action1;

public interface DeleteRecentSearchAction extends Action1<String> {

}
