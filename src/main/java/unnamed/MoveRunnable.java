package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Slides each queued moved item back to translation 0.
 */
public final class MoveRunnable implements Runnable {
    public final AnimatorHost host;
    public final ArrayList<PlacedItem> list;

    public MoveRunnable(AnimatorHost host, ArrayList<PlacedItem> list) {
        this.host = host;
        this.list = list;
    }

    @Override
    public final void run() {
        for (PlacedItem item : list) {
            BaseViewHolder holder = item.holder;
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            host.moveAnimations.add(holder);
            if (item.width != 0) {
                animation.translationX(0.0f);
            }
            if (item.height != 0) {
                animation.translationY(0.0f);
            }
            animation.setDuration(host.moveDuration).withEndAction(() -> {
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                host.animateHolder(holder);
                host.moveAnimations.remove(holder);
                host.finishAnimation();
            }).start();
        }
        list.clear();
        host.movesQueue.remove(list);
    }
}
