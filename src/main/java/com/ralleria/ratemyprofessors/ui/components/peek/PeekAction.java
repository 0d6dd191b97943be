/*
 * Names the actions a peek can end in; NONE means nothing selected.
 */
package com.ralleria.ratemyprofessors.ui.components.peek;

public enum PeekAction {

  RATE, SHARE, COMPARE, PROFILE, NONE
}
