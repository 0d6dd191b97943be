/*
 * Lets a shown popup, such as a peek tooltip, be closed.
 */
package com.ralleria.ratemyprofessors.ui.components.peek;

public interface Dismissible {

  void dismiss();
}
