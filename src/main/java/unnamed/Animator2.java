package unnamed;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/** Plays an element's animation (a fade of its layout); the listener hears its updates. */
public final class Animator2 {
    public final Player owner;
    public Object target;
    public Object pending;
    public Object callback;
    public ValueAnimator.AnimatorUpdateListener listener;
    public RelativeLayout layout;
    public ValueAnimator animation;

    public Animator2(Player owner) {
        this.owner = owner;
        this.target = owner;
    }

    /** For a unit on the map (its sign board): the unit is the target. */
    public Animator2(BattleSprite unit) {
        this(new Player());
        this.target = unit;
    }

    public final void start() {
        stop();
        animation = ValueAnimator.ofFloat(0.0F, 1.0F);
        animation.addUpdateListener(a -> {
            if (layout != null) {
                layout.setAlpha((Float) a.getAnimatedValue());
            }
        });
        if (listener != null) {
            animation.addUpdateListener(listener);
        }
        animation.start();
    }

    public final void stop() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }
}
