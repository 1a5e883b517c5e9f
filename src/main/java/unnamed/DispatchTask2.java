package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;

/** On the main thread, shows a refine animation built in the background (mode 2: play it at once, then show the item and its ores). */
public final class DispatchTask2 implements Runnable {
    public final RefiningPanel panel;
    public final AnimationDrawable animation;
    public final Bitmap[] frames;
    public final int mode;

    public DispatchTask2(RefiningPanel panel, AnimationDrawable animation, Bitmap[] frames, int mode) {
        this.panel = panel;
        this.animation = animation;
        this.frames = frames;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (frames.length == 0) {
            return;
        }
        panel.bgImage.setImageDrawable(animation);
        if (mode == 2) {
            animation.start();
            ClientMain.activity.postDelayed(panel.refreshTask, animation.getNumberOfFrames() * 100L);
        }
    }
}
