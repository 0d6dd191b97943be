/*
 * Supplies a platform transition for Conductor controller changes on Lollipop and later that fades
 * views while the framework move transition animates changes in their bounds.
 */
package com.calnorix.conductor;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.TransitionChangeHandler;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FadeMoveChangeHandler extends TransitionChangeHandler {

	@NonNull @Override protected Transition getTransition(@NonNull ViewGroup container, View from, View to,
			boolean isPush) {
		// A fresh move transition is inflated for every change; the set pairs it with a fade.
		Transition move = TransitionInflater.from(container.getContext()).inflateTransition(android.R.transition.move);
		// Both transitions go into one set, so the fade and the move run on the same change. A
		// set's default ordering plays its children together.
		return new TransitionSet()
				.addTransition(new Fade())
				.addTransition(move);
	}
}
