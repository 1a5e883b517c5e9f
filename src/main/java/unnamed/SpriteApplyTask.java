package unnamed;

import android.widget.ImageView;

/** Shows a loaded race preview (still image, then its animation) in its view, on the activity's thread. */
public final class SpriteApplyTask implements Runnable {
    public final CharacterSelectFragment fragment;
    public final short spriteId;
    public final ImageView view;
    public final int index;

    public SpriteApplyTask(CharacterSelectFragment fragment, short spriteId, ImageView view, int index) {
        this.fragment = fragment;
        this.spriteId = spriteId;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        SelectListener sprite = fragment.selectListeners[index];
        if (sprite == null) {
            return;
        }
        view.setImageBitmap(sprite.bitmap);
        if (sprite.animation != null) {
            view.setImageDrawable(sprite.animation);
            sprite.animation.start();
        }
    }
}
