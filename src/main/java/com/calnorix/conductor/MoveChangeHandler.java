/*
 * Supplies the framework move transition for Conductor controller changes on Lollipop and later,
 * animating views between their old and new bounds with no fade.
 */
package com.calnorix.conductor;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.TransitionChangeHandler;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MoveChangeHandler extends TransitionChangeHandler {

	/**
	 * Inflated on the first change and then reused for every later change handled by this
	 * instance.
	 */
	private Transition transition;

	@NonNull @Override protected Transition getTransition(@NonNull ViewGroup container, View from, View to,
			boolean isPush) {
		// Inflation needs a Context, which only becomes available here from the container.
		if (transition == null) {
			transition = TransitionInflater.from(container.getContext()).inflateTransition(android.R.transition.move);
		}
		return transition;
	}
}
