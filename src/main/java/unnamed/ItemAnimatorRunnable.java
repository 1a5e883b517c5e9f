/*
 * Starts the change animations for a batch of queued items on an animator host. Each item's old
 * view slides toward the new position while fading out. Its new view slides back to its resting
 * position while fading in. Each animated holder is added to the host's pending views, and each
 * animation gets its own listener. When all animations have started, the batch is emptied and
 * removed from the host's change queue.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemAnimatorRunnable implements Runnable {
    public final AnimatorHost host;
    public final ArrayList list;

    public ItemAnimatorRunnable(AnimatorHost host2, ArrayList list2) {
        this.host = host2;
        this.list = list2;
    }

    @Override
    public final void run() {
        Iterator it = this.list.iterator();
        while (it.hasNext()) {
            ItemHolder2 item = (ItemHolder2) it.next();
            AnimatorHost animator = this.host;
            BaseViewHolder oldHolder = item.oldHolder;
            // A missing holder on either side means that side gets no animation.
            View oldItemView = oldHolder == null ? null : oldHolder.itemView;
            BaseViewHolder baseViewHolder = item.newHolder;
            View newItemView = baseViewHolder == null ? null : baseViewHolder.itemView;
            if (oldItemView != null) {
                ViewPropertyAnimator oldViewAnim = oldItemView.animate().setDuration(animator.changeDuration);
                animator.pendingViews.add(item.oldHolder);
                // The offset is the new position minus the old one, so oldLeft 10 and newLeft 40
                // move the old view 30 pixels right.
                oldViewAnim.translationX(item.newLeft - item.oldLeft);
                oldViewAnim.translationY(item.newTop - item.oldTop);
                oldViewAnim.alpha(0.0f).setListener(new AnimatorEndListener(animator, item, oldViewAnim, oldItemView)).start();
            }
            if (newItemView != null) {
                ViewPropertyAnimator newViewAnimation = newItemView.animate();
                animator.pendingViews.add(item.newHolder);
                // Translation ends at 0 and alpha ends at 1, so the new view finishes fully
                // visible at its own laid-out position.
                newViewAnimation.translationX(0.0f).translationY(0.0f).setDuration(animator.changeDuration).alpha(1.0f).setListener(new AnimationCleanupListener(animator, item, newViewAnimation, newItemView)).start();
            }
        }
        this.list.clear();
        this.host.changesQueue.remove(this.list);
    }
}
