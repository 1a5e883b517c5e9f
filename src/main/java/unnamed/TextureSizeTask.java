package unnamed;

import android.app.Activity;
import android.opengl.GLES20;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.IntBuffer;
import java.util.Objects;

/**
 * Two step startup task: mode 0 reads the GL texture size limit, mode 1 removes the overlay and
 * runs the callback.
 */
public final class TextureSizeTask implements Runnable {
    public final GameActivity activity;
    public final Runnable callback;
    public final long startTime;
    public final int mode;

    public TextureSizeTask(GameActivity activity, long startTime, Runnable callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                GameActivity gameActivity = this.activity;
                long startTime = this.startTime;
                Runnable callback = this.callback;
                Objects.requireNonNull(gameActivity);

                IntBuffer result = IntBuffer.wrap(new int[2]);
                // Needs a current GL context on this thread; without one the value read back is
                // not meaningful.
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, result);

                if(result == null) {
                    new ByteHelper().write(new byte[0]);
                    return;
                }

                // Stored globally so atlas code can cap texture sizes.
                TextureAtlas.maxTextureSize = result.get(0);

                if(ClientMain.prefs == null) {
                    Activity lifecycleActivity = new Activity();
                    new ActivityWatcher().onActivityDestroyed(lifecycleActivity);
                    return;
                }

                ClientMain.prefs.put("GL_MAX_TEXTURE_SIZE", TextureAtlas.maxTextureSize);

                // The second step is posted as a separate task rather than run inline, so it
                // happens after this one returns.
                final TextureSizeTask next = new TextureSizeTask(gameActivity, startTime, callback, 1);

                if(gameActivity == null) {
                    new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffffd));
                    return;
                }

                a_post:
                gameActivity.postTask(next);
                break;
            default:
                GameActivity host = this.activity;
                Runnable cb = this.callback;

                if(host == null) {
                    Activity startedActivity = new Activity();
                    new ActivityCallbacks().onActivityStarted(startedActivity);
                    return;
                }

                Window window = host.getWindow();
                if(window == null) {
                    new Container().clear();
                    return;
                }

                ViewGroup decorView = (ViewGroup) window.getDecorView();

                OverlayView overlay = host.overlay;

                if(decorView == null) {
                    new LinearLayoutManager()._͎̜̠();
                    return;
                }

                // Taking the overlay off the decor view shows the content beneath it.
                decorView.removeView(overlay);

                System.currentTimeMillis();
                // The callback runs only after the overlay is gone; a null callback throws here.
                cb.run();
                break;
        }
    }

}
