/*
 * Static wrapper that forwards an auto-cancel flag to ObjectAnimator.setAutoCancel.
 */
package unnamed;

import android.animation.ObjectAnimator;

public final class AnimatorHelper {
    public static void setAutoCancel(ObjectAnimator animator, boolean shouldCancel) {
        animator.setAutoCancel(shouldCancel);
    }
}
