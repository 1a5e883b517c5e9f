package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends the change animation of the old view of an item (holder()): the view is put back in place
 * and the animator told.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatorHost host;
    public final ItemHolder2 item;
    public final ViewPropertyAnimator animation;
    public final View view;

    public AnimatorEndListener(AnimatorHost host, ItemHolder2 item, ViewPropertyAnimator animation, View view) {
        this.host = host;
        this.item = item;
        this.animation = animation;
        this.view = view;
    }

    public BaseViewHolder holder() {
        return item.oldHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        host.animateHolder(holder());
        host.pendingViews.remove(holder());
        host.finishAnimation();
    }
}
