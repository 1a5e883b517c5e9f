/*
 * Resets the action bar overlay layout's top animator reference and fling flag when that animation
 * ends or is cancelled, so the layout stops treating it as running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {
	public final ActionBarOverlayLayout layout;

	public OverlayAnimatorListener(final ActionBarOverlayLayout layout){
		this.layout = layout;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		layout.mCurrentActionBarTopAnimator = null;
		layout.mAnimatingForFling = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {

		layout.mCurrentActionBarTopAnimator = null;
		layout.mAnimatingForFling = false;
	}
}
