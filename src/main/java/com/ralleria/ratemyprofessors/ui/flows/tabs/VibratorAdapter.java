/*
 * Wraps an android.os.Vibrator given at construction, so code written against the peek Vibrator
 * type can drive device vibration.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.ralleria.ratemyprofessors.ui.components.peek.Vibrator;

/**
 * Forwards vibrate calls to the Android system vibrator.
 */
public final class VibratorAdapter implements Vibrator {

    private final android.os.Vibrator vibrator;

    public VibratorAdapter(android.os.Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public void vibrate(int length) {
        // The int length widens unchanged to the long the platform call takes.
        vibrator.vibrate(length);
    }
}
