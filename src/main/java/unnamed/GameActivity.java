package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The launcher activity: holds the HUD and runs every job of the client through ClientMain. */
public class GameActivity extends Activity implements ClientActivity {
    public static int status;
    public static int pendingCode;

    public GameHud hud;
    public Handler handler;
    public JoystickGLView glView;
    public OverlayView overlay;
    public Thread.UncaughtExceptionHandler exceptionHandler;
    public boolean updating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientMain.activity = this;
        if (ClientMain.instance == null) {
            ClientMain.instance = new ClientMain();
        }
        handler = new Handler(Looper.getMainLooper());
        exceptionHandler = new CrashHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        hud = new GameHud(this);
        if (ClientMain.taskQueue == null) {
            ClientMain.taskQueue = new TaskQueueThread("loader");
        }
        StartupStepTask.STEP_24.run();
        ClientMain.instance.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    public final void postTask(Runnable runnable) {
        post(runnable);
    }

    public final void submit(Runnable runnable) {
        post(runnable);
    }

    public final void runStep(Runnable runnable) {
        post(runnable);
    }

    public final void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /** The board plays the animation (set on it) for the duration; then it is taken off. */
    public final void startAnimation(ClearIfSameRunnable animation, long duration) {
        postDelayed(animation, duration);
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public final float dpToPx(float value) {
        return dp(value);
    }

    public final float toPixels(float value) {
        return dp(value);
    }

    public final View getContentView() {
        return findViewById(android.R.id.content);
    }

    public final String readRaw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    public final String[] readRawResource(int id) {
        return readRaw(id).split("\r?\n");
    }

    public final void reportError(ErrorReport report) {
        exceptionHandler.uncaughtException(Thread.currentThread(), report.error);
    }

    /** A tick of the game loop: the map view draws its next frame. */
    public final void onEvent(GameEvent event) {
        if (glView != null) {
            glView.requestRender();
        }
    }

    public final void showPopup(android.app.Dialog dialog) {
        dialog.show();
    }

    // The back key goes to the HUD first (it closes prompts and windows, then asks to quit).
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return hud != null && hud.onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
    }

    public final void startGame() {
        ClientMain.instance.showLogin();
    }
}
