package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import server.GameServerStandIn;

/**
 * The start (README): the launcher activity run as a device runs it, against the game-server stand-in on loopback.
 * Run on demand: mvn -B test -Dtest=Start [-Dstart.seconds=60] [-Dstart.data=DIR] [-Dstart.map=prontera]
 * [-Dstart.user=standin -Dstart.password=standin]. Saves target/start.png (last screen) and target/start-N.png (each screen reached).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public final class Start {
    private int shots;
    private String shown = "";

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        int port = freePort();
        GameServerStandIn server = new GameServerStandIn(port, freePort(), freePort(),
                System.getProperty("start.map", "prontera"), 150, 150).start();
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
        try {
            writeDataFolder(port);
            controller.setup();
            Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                e.printStackTrace();
                if (crash != null) {
                    crash.uncaughtException(t, e);
                }
            });
            boolean loggedIn = false;
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 60);
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                snap(controller.get(), false);
                View login = controller.get().findViewById(R.id.button1);
                if (!loggedIn && login != null && login.isShown() && controller.get().findViewById(R.id.autoCompleteTextView1) != null) {
                    ((TextView) controller.get().findViewById(R.id.autoCompleteTextView1)).setText(System.getProperty("start.user", "standin"));
                    ((TextView) controller.get().findViewById(R.id.editText1)).setText(System.getProperty("start.password", "standin"));
                    loggedIn = login.performClick();
                }
            }
        } finally {
            snap(controller.get(), true);
            server.stop();
        }
    }

    /** The clientinfo.xml (and the client files of -Dstart.data) in the folder the client reads: external files dir, else files dir. */
    private static void writeDataFolder(int port) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        if (dir == null) {
            dir = RuntimeEnvironment.getApplication().getFilesDir();
        }
        dir.mkdirs();
        String data = System.getProperty("start.data");
        if (data != null) {
            Path from = Path.of(data);
            Path to = dir.toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path q = to.resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(q);
                    } else {
                        Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<clientinfo>\n  <servertype>FreePlayRoCom</servertype>\n"
                + "  <connection>\n    <display>Stand-in</display>\n    <desc>loopback</desc>\n    <address>127.0.0.1</address>\n"
                + "    <port>" + port + "</port>\n    <version>55</version>\n    <langtype>0</langtype>\n  </connection>\n</clientinfo>\n";
        Files.write(new File(dir, "clientinfo.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        System.out.println("start: data folder " + dir + ", login server 127.0.0.1:" + port);
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** Draws every window (the activity's, then dialogs centred over a dim) and saves a PNG when the screen changed or at the end. */
    private void snap(GameActivity activity, boolean last) throws IOException {
        View decor = activity.getWindow().getDecorView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        String now = (content == null || content.getChildCount() == 0 ? "" : content.getChildAt(0).getClass().getName()
                + System.identityHashCode(content.getChildAt(0))) + windows.size();
        if (!last && now.equals(shown)) {
            return;
        }
        shown = now;
        int w = decor.getWidth() > 0 ? decor.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View v : windows.contains(decor) ? windows : List.of(decor)) {
            if (v.getWidth() == 0) {
                v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            int save = canvas.save();
            if (v != decor) {
                canvas.drawColor(0x99000000);
                canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            }
            v.draw(canvas);
            canvas.restoreToCount(save);
        }
        File file = new File("target", last ? "start.png" : "start-" + ++shots + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: saved " + file + " (" + windows.size() + " window(s))");
    }
}
