/*
 * Uses MoveChangeHandler where platform transitions are available and a plain FadeChangeHandler on
 * older API levels.
 */
package com.calnorix.conductor;

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.TransitionChangeHandlerCompat;

public class MoveChangeHandlerCompat extends TransitionChangeHandlerCompat {

	public MoveChangeHandlerCompat() {
		super(new MoveChangeHandler(), new FadeChangeHandler());
	}
}
