/*
 * Runnable that puts already-decoded images into views, doing one of two jobs picked by kind,
 * which each constructor fixes. Kind 0 fills a RefiningPanel's button bar, title bar, small title
 * button, notice icon and refine background, then sets and starts its idle animation. Kind 1 puts
 * a bitmap into an ImageView only if the view still shows the given drawable. It then stores the
 * bitmap in the HUD's bitmap cache under the given key and runs an optional follow-up. Both jobs
 * change views, which Android allows only on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.TreeMap;

public final class ImageLoadTask implements Runnable {
    /**
     * 0 for the panel job, 1 for the image job; run treats any value but 0 as the image job.
     */
    public final int kind;
    /**
     * The payload fields are typed Object and cast in run by kind, so what each constructor stores
     * must match the types its case casts to, or run throws ClassCastException.
     */
    public final Object target;
    public final Object other;
    public final Bitmap bitmap;
    public final Object extra;
    public final Object tail;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RefiningPanel refiningPanel = (RefiningPanel) this.target;
                Bitmap bitmap3 = this.bitmap;
                Bitmap bitmap4 = (Bitmap) this.other;
                StateListDrawable stateListDrawable = (StateListDrawable) this.tail;
                Bitmap bitmap5 = (Bitmap) this.extra;
                // Panel views are filled in a fixed order: button bar, title bar, small title
                // button, notice icon, refine background, and last the idle animation.
                ImageView imageView = refiningPanel.buttonBar;
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap3);
                    ImageView imageView2 = refiningPanel.titleBar;
                    if (imageView2 != null) {
                        imageView2.setImageBitmap(bitmap4);
                        ImageView imageView3 = refiningPanel.titleSmallButton;
                        if (imageView3 != null) {
                            imageView3.setImageDrawable(stateListDrawable);
                            ImageView imageView4 = refiningPanel.noticeIcon;
                            if (imageView4 != null) {
                                imageView4.setImageBitmap(bitmap5);
                                View view = refiningPanel.refineBtnLayout;
                                // The refine background is read from the panel itself, not passed
                                // in with the task.
                                StateListDrawable stateListDrawable2 = refiningPanel.refineBg;
                                if (view != null) {
                                    view.setBackground(stateListDrawable2);
                                    ImageView imageView5 = refiningPanel.bgImage;
                                    AnimationDrawable animationDrawable = refiningPanel.idleAnim;
                                    if (imageView5 != null) {
                                        imageView5.setImageDrawable(animationDrawable);
                                        AnimationDrawable animationDrawable2 = refiningPanel.idleAnim;
                                        if (animationDrawable2 != null) {
                                            // AnimationDrawable.start begins frame playback; it is
                                            // called only after the drawable has been set into
                                            // bgImage.
                                            animationDrawable2.start();
                                            return;
                                        } else {
                                            new ViewHelper().getPivotX();
                                            return;
                                        }
                                    }
                                    new ChunkHelper().apply();
                                    return;
                                }
                                new PaintStyle().getStrokeWidth();
                                return;
                            }
                            new FrameRenderer().setDepth(-1);
                            return;
                        }
                        new LinearLayoutManager()._̮̫̒();
                        return;
                    }
                    new ErrorHandler().handle(2, 0);
                    return;
                }
                new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(-2));
                return;
            default:
                ImageView imageView6 = (ImageView) this.target;
                Drawable drawable = (Drawable) this.other;
                Bitmap bitmap6 = this.bitmap;
                String str = (String) this.extra;
                Runnable runnable = (Runnable) this.tail;
                TreeMap<Integer, TextView> labels = GameHud.descLabels;
                if (imageView6 != null) {
                    // Identity check: the bitmap is shown only if the view still holds the very
                    // drawable object passed in. A view switched to other content meanwhile keeps
                    // that newer content.
                    if (imageView6.getDrawable() == drawable) {
                        if (imageView6 == null) {
                            new PaintStyle().setFillAlpha(Float.intBitsToFloat(0xfffffff9));
                            return;
                        }
                        imageView6.setImageBitmap(bitmap6);
                    }
                    // The bitmap is cached under its key whether or not it was shown; put replaces
                    // any earlier bitmap under the same key.
                    HashMap<String, Bitmap> map = ClientMain.activity.hud.bitmapCache;
                    if (map != null) {
                        map.put(str, bitmap6);
                        // The follow-up is optional and null skips it; it runs only after the
                        // cache already holds the bitmap.
                        if (runnable != null) {
                            runnable.run();
                            return;
                        }
                        return;
                    }
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityStarted(activity);
                    return;
                }
                new CacheCleaner().clean();
                return;
        }
    }

    /**
     * Image job: the view, the drawable it must still show, the decoded bitmap, the cache key and
     * an optional follow-up.
     */
    public ImageLoadTask(ImageView imageView, Drawable drawable, Bitmap bitmap, String str, Runnable runnable) {
        this.kind = 1;
        this.target = imageView;
        this.other = drawable;
        this.bitmap = bitmap;
        this.extra = str;
        this.tail = runnable;
    }

    /**
     * Panel job: bitmap goes to buttonBar, bitmap1 to titleBar, the StateListDrawable to
     * titleSmallButton and bitmap2 to noticeIcon.
     */
    public ImageLoadTask(RefiningPanel refiningPanel, Bitmap bitmap, Bitmap bitmap1, StateListDrawable stateListDrawable, Bitmap bitmap2) {
        this.kind = 0;
        this.target = refiningPanel;
        this.bitmap = bitmap;
        this.other = bitmap1;
        this.tail = stateListDrawable;
        this.extra = bitmap2;
    }
}
