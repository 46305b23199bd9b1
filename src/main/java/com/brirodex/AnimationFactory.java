/*
 * Sets a pair of horizontal scale animations on a ViewAnimator so the next child change looks like
 * a card turning; it only installs them and switches no child itself.
 */
package com.brirodex;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ViewAnimator;

/** Gives a flipper a flip-like in and out animation for its next setDisplayedChild. */
public class AnimationFactory {

	public enum FlipDirection {
		LEFT_RIGHT
	}

	public static void flipTransition(ViewAnimator viewAnimator, FlipDirection dir) {
		// The outgoing page folds to its vertical centre line, then the incoming one unfolds.
		Animation out = new ScaleAnimation(1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		out.setDuration(250);
		Animation in = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		in.setDuration(250);
		// The incoming view waits the full 250 ms of the outgoing one, so the two halves never
		// overlap.
		in.setStartOffset(250);
		viewAnimator.setOutAnimation(out);
		viewAnimator.setInAnimation(in);
	}
}
