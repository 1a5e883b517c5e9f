/*
 * Maps each animator frame's value to drawable alpha on the owner's two drawables, then asks the
 * owner to refresh.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class DrawableAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final OwnerView owner;

    public DrawableAlphaUpdater(OwnerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float alpha = (Float) valueAnimator.getAnimatedValue();
        if (alpha != null) {
            // Scales a fraction from 0 to 1 into 0 to 255, so 0.5 becomes 127.
            int alpha2 = (int) (alpha.floatValue() * 255.0f);
            Drawable primary = this.owner.primaryDrawable;
            if (primary == null) {
                return;
            }
            primary.setAlpha(alpha2);
            // The secondary drawable only changes when the primary exists, and refresh runs only
            // when both exist.
            Drawable secondary = this.owner.secondaryDrawable;
            if (secondary == null) {
                return;
            }
            secondary.setAlpha(alpha2);
            this.owner.refresh();
        }
    }
}
