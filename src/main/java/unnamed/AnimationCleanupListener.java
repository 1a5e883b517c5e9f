package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends the change animation of the new view of an item.
 */
public final class AnimationCleanupListener extends AnimatorEndListener {
    public AnimationCleanupListener(AnimatorHost host, ItemHolder2 item, ViewPropertyAnimator animation, View view) {
        super(host, item, animation, view);
    }

    @Override
    public final BaseViewHolder holder() {
        return item.newHolder;
    }
}
