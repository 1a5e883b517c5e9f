/*
 * Adapts an Animatable to the AnimationDelegate type, passing each start and stop call straight
 * through to the wrapped object it holds.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableDelegate extends AnimationDelegate
{
    public final Animatable animatable;

    public AnimatableDelegate(Animatable animatable)
    {
        this.animatable = animatable;
    }

    @Override
    public final void start() {
        this.animatable.start();
    }

    @Override
    public final void stop() {
        this.animatable.stop();
    }
}
