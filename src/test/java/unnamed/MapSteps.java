package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.GameServerStandIn;

/**
 * The steps up to the map, as a player takes them, for the jobs' tests: the server stand-in on loopback, GameActivity
 * started as Start starts it (clientinfo.xml in the data folder, the data set src/main/assets/clientdata, the map
 * testfield), the login typed and clicked, the first character's cell and the start button clicked, the map waited for.
 */
public final class MapSteps {
    public final GameServerStandIn server;
    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;
    /** Run at each turn of the main looper while the steps wait (Start saves the screen there). */
    public static Runnable watcher;

    private MapSteps(GameServerStandIn server, ActivityController<GameActivity> controller) {
        this.server = server;
        this.controller = controller;
        this.activity = controller.get();
    }

    /** The stand-in and the activity started, the login typed and sent: the character select screen shows. */
    public static MapSteps login() throws IOException {
        return login("src/main/assets/clientdata", "testfield", 10, 10, "tester", "secret");
    }

    public static MapSteps login(String data, String map, int x, int y, String user, String password) throws IOException {
        MapSteps steps = start(data, map, x, y);
        steps.typeLogin(user, password);
        steps.await("the character select screen", () -> !steps.cells().isEmpty());
        return steps;
    }

    /** The stand-in and the activity started: the login screen shows. */
    public static MapSteps start(String data, String map, int x, int y) throws IOException {
        GameServerStandIn server = new GameServerStandIn(0, 0, 0, map, x, y).start();
        writeDataFolder(server.loginPort, data);
        MapSteps steps = new MapSteps(server, Robolectric.buildActivity(GameActivity.class).setup());
        steps.await("the login screen", () -> steps.shown(R.id.button1) && steps.shown(R.id.autoCompleteTextView1));
        return steps;
    }

    public void typeLogin(String user, String password) {
        type(R.id.autoCompleteTextView1, user);
        type(R.id.editText1, password);
        click(R.id.button1);
    }

    /** Logged in, the first character picked (its cell, then the start button): the map shows. */
    public static MapSteps toMap() throws IOException {
        return login().enterMap();
    }

    /** The first character's cell and the start button clicked: the map shows. */
    public MapSteps enterMap() {
        click(cells().get(0));
        click(R.id.btn_start_game);
        await("the map", () -> shown(R.id.joystickView) && ClientMain.player != null && ClientMain.world.world.map.equals(MapLoader.current)
                && server.last(0x7D) != null);
        return this;
    }

    /** The cells of the character select screen, in slot order. */
    public List<View> cells() {
        List<View> cells = new ArrayList<>();
        CharSelectPager pager = activity.hud.charSelect;
        View pagerView = activity.findViewById(R.id.viewpager);
        if (pager != null && pager.isShowing() && pagerView != null) {
            collect(pagerView, cells);
        }
        return cells;
    }

    private static void collect(View view, List<View> cells) {
        if (view.hasOnClickListeners() && view.getParent() instanceof android.widget.GridLayout) {
            cells.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    public boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    public <T extends View> T view(int id) {
        T view = activity.findViewById(id);
        assertTrue("view " + activity.getResources().getResourceEntryName(id) + " shows", view != null && view.isShown());
        return view;
    }

    public void click(int id) {
        click(view(id));
    }

    public void click(View view) {
        assertTrue("click on " + view, view.performClick());
        idle();
    }

    /** The HUD's option button opens the game menu; the entry of that title is clicked. */
    public void menu(String title) {
        click(R.id.imageview_option);
        ListView menu = activity.hud.gameMenu.listView;
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(((GameMenuItem) menu.getItemAtPosition(i)).title)) {
                assertTrue(menu.performItemClick(menu.getChildAt(i), i, i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    /** Runs the main looper (where packets are handled) until done holds, 20 seconds at most. */
    public void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!holds(what, done, end)) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether it holds now; a view or value it reads that is not there yet (an exception) is not yet, until the time is up. */
    private static boolean holds(String what, BooleanSupplier done, long end) {
        try {
            if (done.getAsBoolean()) {
                return true;
            }
        } catch (RuntimeException e) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("waited for " + what, e);
            }
            return false;
        }
        assertTrue("waited for " + what, System.currentTimeMillis() < end);
        return false;
    }

    /** When idle last ran (real time). */
    private long idled;

    /**
     * Runs the main looper for the real time since it last ran (20 ms the first time), so that its clock keeps up with the
     * map thread's frames, which go by real time (a cast's end, posted on the looper, comes as the frame sees the cast's
     * time up); fails when the client shows its Error dialog (CrashHandler's, the throwable as message).
     */
    public void idle() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idled == 0 ? 20 : Math.max(1, now - idled)));
        idled = now;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && "Error".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                throw new AssertionError("Error dialog: " + shadowOf((AlertDialog) dialog).getMessage());
            }
        }
        frame();
        if (watcher != null) {
            watcher.run();
        }
    }

    /** The text of a zero-padded field of n bytes read from a packet body. */
    public static String text(ByteBuffer body, int n) {
        byte[] field = new byte[n];
        body.get(field);
        int end = 0;
        while (end < n && field[end] != 0) {
            end++;
        }
        return new String(field, 0, end, StandardCharsets.ISO_8859_1);
    }

    /** Stands in for the GL thread, which Robolectric does not run: the map view's renderer gets its surface, then a frame. */
    private void frame() {
        JoystickGLView view = activity.glView;
        if (view == null || view.getWidth() == 0) {
            return;
        }
        JoystickRenderer renderer = view.renderer;
        if (renderer.width != view.getWidth() || renderer.height != view.getHeight()) {
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
        }
        renderer.onDrawFrame(null);
    }

    /** Leaves the map (its thread ends) and stops the stand-in. */
    public void close() throws IOException {
        MapLoader.current = null;
        try {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("map")) {
                    await("the map thread's end", () -> !t.isAlive());
                }
            }
        } finally {
            ClientMain.instance.shutdown(); // also when an Error dialog ends the wait
            ClientMain.instance = null; // the next run starts as a new process does, even after a failed one
            ClientMain.taskQueue = null; // with its own loader thread: a throw in a task ends the thread
            server.stop();
        }
    }

    /** The client files of data and a clientinfo.xml naming the login server in the folder the client reads. */
    static void writeDataFolder(int port, String data) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        if (dir == null) {
            dir = RuntimeEnvironment.getApplication().getFilesDir();
        }
        dir.mkdirs();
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
                        // A music file, which Robolectric's MediaPlayer plays once told of it: a day long, as the shadow doubles
                        // its queued end events at each end of a looped track, and a run that reached one would never end.
                        if (q.toString().endsWith(".mp3")) {
                            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(q.toString()), new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
                        }
                    }
                }
            }
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<clientinfo>\n  <servertype>FreePlayRoCom</servertype>\n"
                + "  <connection>\n    <display>Stand-in</display>\n    <desc>loopback</desc>\n    <address>127.0.0.1</address>\n"
                + "    <port>" + port + "</port>\n    <version>55</version>\n    <langtype>0</langtype>\n  </connection>\n</clientinfo>\n";
        Files.write(new File(dir, "clientinfo.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

}
