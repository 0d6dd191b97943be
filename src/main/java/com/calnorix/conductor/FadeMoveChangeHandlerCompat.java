/*
 * Uses FadeMoveChangeHandler where platform transitions are available and a plain
 * FadeChangeHandler on older API levels.
 */
package com.calnorix.conductor;

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.TransitionChangeHandlerCompat;

public class FadeMoveChangeHandlerCompat extends TransitionChangeHandlerCompat {

	public FadeMoveChangeHandlerCompat() {
		super(new FadeMoveChangeHandler(), new FadeChangeHandler());
	}
}
