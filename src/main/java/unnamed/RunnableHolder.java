package unnamed;

import android.view.View;

/**
 * Schedules a view's animation step (task) for the next frame; run asks for it once more.
 */
public final class RunnableHolder implements Runnable {
    public final View view;
    public Runnable task;

    public RunnableHolder(View view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task != null) {
            view.removeCallbacks(task);
            view.postOnAnimation(task);
        }
    }
}
