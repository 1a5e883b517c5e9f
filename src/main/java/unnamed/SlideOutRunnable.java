/*
 * Slides an action bar overlay's top bar up out of view. It stops the running hide-offset
 * animations, animates the top view's translationY to minus its height and stores the resulting
 * animator, with the layout's listener attached, as the current top animator.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class SlideOutRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;

    public SlideOutRunnable(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        ActionBarOverlayLayout overlay = layout;
        if (overlay == null) {
            new TransformGroup().getPivotX();
            return;
        }
        // Halting first cancels any animation already running, so the new one starts from the
        // bar's current position.
        overlay.haltActionBarHideOffsetAnimations();

        ActionBarOverlayLayout target = layout;
        View content = target.mActionBarTop;
        if (content == null) {
            Bundle bundle = new Bundle();
            new InstanceStateOwner().onSaveInstanceState(bundle);
            return;
        }
        ViewPropertyAnimator animator = content.animate();
        View top = layout.mActionBarTop;
        if (top == null) {
            new TransformGroup().getRotation();
            return;
        }
        // Negating the height moves the bar up by exactly its size; a 56-pixel bar ends at
        // translationY -56.
        float height = -top.getHeight();
        if (animator == null) {
            new ConfigurableDrawable().getChangingConfigurations();
            return;
        }
        animator = animator.translationY(height);

        OverlayAnimatorListener listener = layout.mTopAnimatorListener;
        if (animator == null) {
            int[] state = new int[5];
            new StatefulDrawable().onStateChange(state);
            return;
        }
        // Storing the animator lets a later halt call cancel this slide while it runs.
        target.mCurrentActionBarTopAnimator = animator.setListener(listener);
    }
}
