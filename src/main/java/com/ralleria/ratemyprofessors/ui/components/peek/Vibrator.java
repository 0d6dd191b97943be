/*
 * Haptic hook; PeekPresenter calls it with a duration in milliseconds.
 */
package com.ralleria.ratemyprofessors.ui.components.peek;

public interface Vibrator {

  void vibrate(int milliseconds);
}
