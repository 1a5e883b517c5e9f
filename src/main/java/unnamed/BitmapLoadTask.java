/*
 * Makes sure a character-select sprite is loaded for one image view, then posts a task that
 * updates that view from the game activity. The view's id picks one of two cache slots: the doram
 * view uses sprite 4218 in slot 1, and any other view uses sprite 0 in slot 0. When the slot is
 * empty, the sprite file is found through the shared ClientMain.spriteLoader. A still bitmap is
 * decoded, and it and every animation frame are scaled by the integer factor. The result is stored
 * as a SelectListener in the fragment, so later runs for the same slot reuse it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;
import java.util.Objects;

public final class BitmapLoadTask implements Runnable {
    public final ImageView imageView;
    public final CharacterSelectFragment fragment;
    /**
     * Integer multiplier for both width and height of the still image and of every frame; 1 keeps
     * the decoded size and 2 doubles each side.
     */
    public final int scale;

    public BitmapLoadTask(CharacterSelectFragment fragment, ImageView imageView, int scale) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.scale = scale;
    }

    @Override
    public final void run() {
        CharacterSelectFragment fragment = this.fragment;
        ImageView view = this.imageView;
        int scale = this.scale;
        // The fragment must be non-null because its listener cache is read and written below,
        // while a null view ends the run before anything is loaded.
        Objects.requireNonNull(fragment);
        if (view == null) {
            new ViewHelper().setTranslateX(0.0F);
            return;
        }
        int index;
        int spriteId;
        // The slot index is used directly into fragment.selectListeners, so that array must hold
        // at least two entries.
        if (view.getId() == R.id.doram) {
            spriteId = 4218;
            index = 1;
        } else {
            spriteId = 0;
            index = 0;
        }
        // Build and cache the sprite animation only when it is not loaded yet
        if ((fragment.selectListener = fragment.selectListeners[index]) == null) {
            // Reached only on a cache miss; the assignment in the condition above has already set
            // fragment.selectListener to the slot's null value, and on a hit it points the current
            // selection at the cached entry instead.
            SpriteBitmapLoader loader = ClientMain.spriteLoader;
            if (loader == null) {
                new ErrorHandler().handleNull();
                return;
            }
            // This one file handle is used for the still decode, for the frame list and for the
            // stored SelectListener.
            CacheFile file = loader.findFile(spriteId, 2, 0, true);
            SpriteBitmapLoader decodeLoader = ClientMain.spriteLoader;
            if (decodeLoader == null) {
                new ArgHandler().setFlag(-3);
                return;
            }
            Bitmap bitmap = decodeLoader.decode(file, spriteId, 1, 0, 2, 2, 1);
            if (bitmap == null) {
                Activity activity = new Activity();
                new PauseTracker().onActivityPaused(activity);
                return;
            }
            // Example: a 40x60 bitmap with scale 3 becomes 120x180, and because filtering is off,
            // pixels are replicated rather than smoothed.
            int width = bitmap.getWidth() * scale;
            if (bitmap == null) {
                new ErrorHandler().handleNull();
                return;
            }
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * scale, false);
            AnimationDrawable animation = new AnimationDrawable();
            SpriteBitmapLoader frameLoader = ClientMain.spriteLoader;
            if (frameLoader == null) {
                new PaintStyle().setTrimPathOffset(3e-45F);
                return;
            }
            // The frame list is rescaled in place, with each entry replaced by its scaled copy
            // before it is wrapped as a drawable.
            ArrayList frames = frameLoader.loadFrames(file, spriteId);
            int frame = 0;
            if (frames == null) {
                Bundle bundle = new Bundle();
                new StateSaver().onSaveInstanceState(bundle);
                return;
            }
            for (; frame < frames.size(); frame++) {
                if (frames == null) {
                    new LinearLayoutManager()._̈͑̿();
                    return;
                }
                Bitmap frameBitmap = (Bitmap) frames.get(frame);
                if (frameBitmap == null) {
                    new ErrorHandler().reportNull();
                    return;
                }
                int frameWidth = frameBitmap.getWidth() * scale;
                if (frameBitmap == null) {
                    new ErrorReporter().reportNull();
                    return;
                }
                Bitmap scaledFrame = Bitmap.createScaledBitmap(frameBitmap, frameWidth, frameBitmap.getHeight() * scale, false);
                if (frames == null) {
                    new ViewHelper().setTranslateY(1e-44F);
                    return;
                }
                frames.set(frame, scaledFrame);
                Context context = ClientMain.activity;
                if (context == null) {
                    new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffff9));
                    return;
                }
                Resources resources = context.getResources();
                BitmapDrawable frameDrawable = new BitmapDrawable(resources, scaledFrame);
                if (animation == null) {
                    new PaintStyle().setFillAlpha(6e-45F);
                    return;
                }
                // Each frame is shown for 50 ms, so one cycle of an 8-frame animation lasts 400
                // ms.
                animation.addFrame(frameDrawable, 50);
            }
            // Writing to both the current-selection field and the slot array lets the next run for
            // this view skip decoding entirely.
            SelectListener sprite = fragment.selectListener = new SelectListener(file, scaledBitmap, animation);
            fragment.selectListeners[index] = sprite;
        }
        GameActivity gameActivity = ClientMain.activity;
        // The sprite id is narrowed to short for the update task; both 0 and 4218 fit in that
        // range.
        FrameImageUpdater2 task = new FrameImageUpdater2(fragment, (short) spriteId, view, index);
        if (gameActivity == null) {
            new DrawableHelper().jumpToCurrentState();
            return;
        }
        // The view update is handed to the activity through postTask rather than performed inside
        // this runnable.
        gameActivity.postTask(task);
    }
}
