package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): the launcher activity run as a device runs it, against the game-server stand-in on loopback.
 * It logs in, picks the first character and waits on the map (the steps of MapSteps). Run on demand: mvn -B test -Dtest=Start
 * [-Dstart.seconds=5] [-Dstart.data=DIR] [-Dstart.map=prontera -Dstart.x=10 -Dstart.y=10] [-Dstart.user=standin
 * -Dstart.password=standin]. Saves target/start.png (last screen) and target/start-N.png (each screen reached).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class Start {
    private int shots;
    private String shown = "";

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        MapSteps.watcher = () -> snap(false);
        MapSteps steps = null;
        try {
            steps = MapSteps.login(System.getProperty("start.data"), System.getProperty("start.map", "prontera"),
                    Integer.getInteger("start.x", 10), Integer.getInteger("start.y", 10),
                    System.getProperty("start.user", "standin"), System.getProperty("start.password", "standin"));
            steps.enterMap();
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 5);
            while (System.currentTimeMillis() < end) {
                steps.idle();
                Thread.sleep(50);
            }
        } finally {
            MapSteps.watcher = null;
            snap(true);
            if (steps != null) {
                steps.close();
            }
        }
    }

    /** Draws every window (the activity's, then dialogs centred over a dim) and saves a PNG when the screen changed or at the end. */
    private void snap(boolean last) {
        GameActivity activity = ClientMain.activity;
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
            // the units stand on the map view, under the HUD drawn over it (the views after it in its layer)
            List<View> over = new ArrayList<>();
            ViewGroup layer = v == decor && activity.glView != null ? (ViewGroup) activity.glView.getParent() : null;
            for (int i = layer == null ? 0 : layer.indexOfChild(activity.glView) + 1; layer != null && i < layer.getChildCount(); i++) {
                if (layer.getChildAt(i).getVisibility() == View.VISIBLE) {
                    over.add(layer.getChildAt(i));
                    layer.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
            v.draw(canvas);
            canvas.restoreToCount(save);
            if (v == decor) {
                drawUnits(canvas);
            }
            for (View hud : over) {
                hud.setVisibility(View.VISIBLE);
                int[] at = new int[2];
                hud.getLocationInWindow(at);
                save = canvas.save();
                canvas.translate(at[0], at[1]);
                hud.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        File file = new File("target", last ? "start.png" : "start-" + ++shots + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("start: saved " + file + " (" + windows.size() + " window(s))");
    }

    /**
     * What the map view's renderer draws of the units (no GL frame is drawn here): each unit's picture of now
     * (JoystickRenderer.picture), its feet at its projected place, at the renderer's size, the farthest first; the emotion
     * its board holds over its head.
     */
    private static void drawUnits(Canvas canvas) {
        MapController map = ClientMain.mapController;
        JoystickGLView view = ClientMain.activity.glView;
        if (map == null || map.groundMap == null || view == null || view.renderer.viewProjection == null || !view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        ScreenPos origin = map.toScreenPos(map.toWorld(0, 0, 0, 0));
        ScreenPos east = map.toScreenPos(map.toWorld(1, 0, 0, 0));
        // a cell is 8 picture pixels wide (the renderer's quads: tile size / 16 a picture pixel, two cells a tile)
        float scale = (float) Math.hypot(east.x - origin.x, east.y - origin.y) / 8f;
        // a picture pixel upright (tile size / 16 over the ground), as the camera sees it
        Vector3 raised = map.toWorld(0, 0, 0, 0);
        raised.y += map.groundMap.glRenderer.tileSize() / 16f;
        float up = map.toScreenPos(raised).y - origin.y;
        List<ActorView> actors = new ArrayList<>(map.screen.actors.values());
        actors.sort((a, b) -> b.sprite.y - a.sprite.y);
        long now = System.currentTimeMillis();
        for (ActorView actor : actors) {
            int[] argb = JoystickRenderer.picture(actor, now);
            if (argb == null) {
                continue;
            }
            BaseSprite unit = actor.sprite;
            ScreenPos feet = map.toScreenPos(map.toWorld(unit.x, unit.y, unit.offset.x, unit.offset.y));
            float x = at[0] + feet.x, y = at[1] + view.getHeight() - feet.y;
            int w = JoystickRenderer.SPRITE_W, h = JoystickRenderer.SPRITE_H;
            canvas.drawBitmap(Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888), null,
                    new RectF(x - w / 2f * scale, y - h * 4 / 5f * up, x + w / 2f * scale, y + h / 5f * up), null);
            TimedAnimation emotion = actor instanceof BoardScreen ? ((BoardScreen) actor).timedAnim : null;
            if (emotion != null) {
                float raise = (JoystickRenderer.height(argb) + emotion.size.y) * up;
                argb = ((FrameRenderer) emotion.texture).composite(null, emotion.mode, emotion.frameAt(now), w, h, w / 2);
                canvas.drawBitmap(Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888), null,
                        new RectF(x - w / 2f * scale, y - raise - h * 4 / 5f * up, x + w / 2f * scale, y - raise + h / 5f * up), null);
            }
        }
    }
}
