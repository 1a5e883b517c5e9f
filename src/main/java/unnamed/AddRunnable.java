package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Fades each queued added item in.
 */
public final class AddRunnable implements Runnable {
    public final AnimatorHost host;
    public final ArrayList<BaseViewHolder> list;

    public AddRunnable(AnimatorHost host, ArrayList<BaseViewHolder> list) {
        this.host = host;
        this.list = list;
    }

    @Override
    public final void run() {
        for (BaseViewHolder holder : list) {
            View view = holder.itemView;
            host.addAnimations.add(holder);
            view.animate().alpha(1.0f).setDuration(host.addDuration).withEndAction(() -> {
                view.setAlpha(1.0f);
                host.animateHolder(holder);
                host.addAnimations.remove(holder);
                host.finishAnimation();
            }).start();
        }
        list.clear();
        host.addsQueue.remove(list);
    }
}
