/*
 * Prepares and caches the animated image for one of two selection buttons, then posts an update
 * for that button. The button's view id picks the slot and the sprite index. The first run for a
 * slot loads the sprite file, decodes a still bitmap and turns the sprite's frame list into an
 * AnimationDrawable, storing all three in the screen's selectListeners array. Later runs for the
 * same slot reuse that entry. A run that gets that far then posts a FrameImageUpdater with the
 * slot, sprite index and both flags to the game activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

public final class GuildImageLoadTask implements Runnable {
    public final CharacterSelectScreen screen;
    public final ImageView view;
    public final boolean flag1;
    public final boolean flag2;

    public GuildImageLoadTask(CharacterSelectScreen screen, ImageView view, boolean flag1, boolean flag2) {
        this.screen = screen;
        this.view = view;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final void run() {
        CharacterSelectScreen screen = this.screen;
        ImageView imageView = this.view;
        boolean flag1 = this.flag1;
        boolean flag2 = this.flag2;

        if (imageView == null) {
            new ShortPair().fail();
            return;
        }

        int buttonID = imageView.getId();
        int imageIndex = 0;
        int slotIndex = 0;

        // Only R.id.doram moves to slot 1 and sprite index 4218; every other id stays at slot 0
        // and index 0, so selectListeners needs at least two elements.
        if (buttonID == R.id.doram) {
            slotIndex = 1;
            imageIndex = 4218;
        }

        // The cached entry for a slot is built once; an existing one skips all sprite loading.
        if (screen.selectListeners[slotIndex] == null) {
            SpriteBitmapLoader loader = ClientMain.spriteLoader;
            if (loader == null) {
                new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffd));
                return;
            }
            CacheFile cacheFile = loader.loadSprite(imageIndex, 2, 0, true);

            SpriteBitmapLoader loader2 = ClientMain.spriteLoader;
            if (loader2 == null) {
                new Logger().log(2);
                return;
            }
            Bitmap bitmap = loader2.decode(cacheFile, imageIndex, 1, 0, 2, 2, 1);

            AnimationDrawable animDrawable = new AnimationDrawable();
            SpriteBitmapLoader loader3 = ClientMain.spriteLoader;
            if (loader3 == null) {
                new ViewAlphaHelper().setAlpha(Float.intBitsToFloat(0xfffffffd));
                return;
            }
            ArrayList<Bitmap> frames = loader3.loadFrames(cacheFile, imageIndex);

            // With no frame list nothing is cached, so the next run for this slot tries the whole
            // load again.
            if (frames == null) {
                new Logger().log(3);
                return;
            }

            int frameIndex = 0;
            while (frameIndex < frames.size()) {
                if (frames == null) {
                    new FilterHelper().apply(false);
                    return;
                }

                Bitmap frame = frames.get(frameIndex);
                if (frames == null) {
                    new TaskFactory().create();
                    return;
                }

                frames.set(frameIndex, frame);

                GameActivity activity = ClientMain.activity;
                if (activity == null) {
                    new PaintStyle().setTrimPathEnd(0.0F);
                    return;
                }

                // The activity's resources give each frame the screen density when it is wrapped
                // as a drawable.
                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), frame);
                if (animDrawable == null) {
                    new Container().clear();
                    return;
                }

                // Each frame shows for 50 ms, so eight frames take 400 ms per cycle.
                animDrawable.addFrame(drawable, 50);
                frameIndex++;
            }

            SelectListener listener = new SelectListener(cacheFile, bitmap, animDrawable);
            screen.selectListeners[slotIndex] = listener;
        }

        GameActivity activity = ClientMain.activity;
        FrameImageUpdater updateTask = new FrameImageUpdater(screen, imageView, slotIndex, imageIndex, flag1, flag2);

        // Without an activity no update is posted, though a newly built entry stays cached.
        if (activity != null) {
            activity.post(updateTask);
        }
        else {
            new ErrorHandler().handle(-7);
        }
    }
}
