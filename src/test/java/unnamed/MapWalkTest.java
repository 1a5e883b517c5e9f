package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class MapWalkTest {
    @Test
    public void unitsStandWhereSentAndThePlayerWalksWhereTappedOrPushed() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            MapController map = ClientMain.mapController;
            steps.await("the units the stand-in shows, drawn", () -> map.screen.actors.size() >= 5 && steps.activity.glView.renderer.viewProjection != null);
            assertEquals(new Point(10, 10), cell(ClientMain.player));
            assertEquals(new Point(12, 12), cell(ClientMain.registry.get(110000001)));
            assertEquals(UnitType.NPC, ClientMain.registry.get(110000001).type);
            assertEquals(new Point(8, 12), cell(ClientMain.registry.get(110000002)));
            assertEquals(new Point(12, 8), cell(ClientMain.registry.get(1999999)));
            assertEquals(UnitType.PC, ClientMain.registry.get(1999999).type);

            tap(steps, 13, 10);
            steps.await("a walk sent", () -> steps.server.last(0x85) != null);
            assertEquals(new Point(13, 10), sent(steps.server.last(0x85)));
            ActorView player = map.screen.actors.get(ClientMain.player.id);
            steps.await("the player drawn walking, facing east", () -> shows(player, WALKING) && facing(player) > 0);
            List<Integer> xs = walk(steps, 13, 10);
            assertTrue("the player steps from cell to cell: " + xs, xs.contains(11) && xs.contains(12));
            steps.await("the player drawn standing, facing east", () -> shows(player, STANDING) && facing(player) > 0);
            PointF under = underFeet(player);
            tap(steps, 13, 14);
            walk(steps, 13, 14);
            steps.await("the player drawn standing", () -> shows(player, STANDING));
            steps.idle();
            assertEquals("the name caption stays under the feet", under.y, underFeet(player).y, 1);
            assertEquals(under.x, underFeet(player).x, 1);
            tap(steps, 13, 10);
            walk(steps, 13, 10);
            steps.await("the player drawn standing", () -> shows(player, STANDING));

            int walks = count(steps, 0x85);
            tap(steps, 13, 19);
            for (int i = 0; i < 10; i++) {
                steps.idle();
            }
            assertEquals("a tap on a wall sends nothing", walks, count(steps, 0x85));

            pinch(steps.activity.glView);
            View stick = steps.view(R.id.joystickView);
            long t = SystemClock.uptimeMillis();
            stick.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stick.getWidth() - 1, stick.getHeight() / 2f, 0));
            steps.await("a walk east", () -> count(steps, 0x85) > walks);
            assertEquals(new Point(18, 10), sent(steps.server.last(0x85)));
            walk(steps, 18, 10);
            stick.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, stick.getWidth() - 1, stick.getHeight() / 2f, 0));
            stick.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 1, stick.getHeight() / 2f, 0));
            steps.await("held west, the walk goes on past one path's 12 cells", () -> ClientMain.player.x <= 3);
            stick.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 1, stick.getHeight() / 2f, 0));

            tap(steps, 12, 12);
            steps.await("the NPC clicked", () -> steps.server.last(0x90) != null);
            assertEquals(110000001, steps.server.last(0x90).getInt(0));
        } finally {
            steps.close();
        }
    }

    /** The data set's body colours: standing, walking; and the mark on the side the body faces. */
    static final int STANDING = 0xFF3C6EC8, WALKING = 0xFF6EBEF0, MARK = 0xFFFADC28;

    /** Whether the unit's picture, as the map view draws it now, holds the colour. */
    static boolean shows(ActorView unit, int color) {
        int[] picture = JoystickRenderer.picture(unit, System.currentTimeMillis());
        for (int c : picture) {
            if (c == color) {
                return true;
            }
        }
        return false;
    }

    /** Where the facing mark stands from the picture's middle: left under 0, right over 0. */
    static int facing(ActorView unit) {
        int[] picture = JoystickRenderer.picture(unit, System.currentTimeMillis());
        for (int i = 0; i < picture.length; i++) {
            if (picture[i] == MARK) {
                return i % JoystickRenderer.SPRITE_W - JoystickRenderer.SPRITE_W / 2;
            }
        }
        return 0;
    }

    /** Where the unit's name caption stands (its middle) from its feet, on the screen. */
    static PointF underFeet(ActorView unit) {
        MapController map = ClientMain.mapController;
        ScreenPos feet = map.toScreenPos(map.toWorld(unit.sprite.x, unit.sprite.y, unit.sprite.offset.x, unit.sprite.offset.y));
        View caption = unit.captionView.layout;
        return new PointF(caption.getX() + caption.getWidth() / 2f - feet.x, caption.getY() + caption.getHeight() / 2f - (map.screenSize.y - feet.y));
    }

    static Point cell(BaseSprite unit) {
        return new Point(unit.x, unit.y);
    }

    /** A short press on the map view where the cell's middle is drawn. */
    static void tap(MapSteps steps, int x, int y) {
        press(steps, x, y, 0);
    }

    /** A press held that long (over 400 ms: a long press, which walks to the cell even beside a unit). */
    static void press(MapSteps steps, int x, int y, long held) {
        MapController map = ClientMain.mapController;
        View view = steps.activity.glView;
        ScreenPos[] cell = new ScreenPos[1];
        steps.await("cell " + x + "," + y + " on the screen", () -> {
            ScreenPos at = cell[0] = map.toScreenPos(map.toWorld(x, y, 0, 0));
            return at.x > 0 && at.x < view.getWidth() && at.y > 0 && at.y < view.getHeight();
        });
        ScreenPos at = cell[0];
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, view.getHeight() - at.y, 0));
        for (long end = System.currentTimeMillis() + held; System.currentTimeMillis() < end; ) {
            steps.idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 + held, MotionEvent.ACTION_UP, at.x, view.getHeight() - at.y, 0));
        steps.idle();
    }

    /**
     * Two fingers on the map view spread apart along a line, with no twist: the map zooms and does not turn. The fingers' ids
     * are new to the view, so that the first is no quick second press of an earlier tap (a drag, which taps).
     */
    static void pinch(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float[][] spread = {{700, 900}, {700, 900}, {690, 910}, {680, 920}, {680, 920}, {680, 920}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            int fingers = i == 0 || i == actions.length - 1 ? 1 : 2;
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
            for (int f = 0; f < fingers; f++) {
                ids[f] = new MotionEvent.PointerProperties();
                ids[f].id = 7 + f;
                at[f] = new MotionEvent.PointerCoords();
                at[f].x = spread[i][f];
                at[f].y = y;
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /** The player's cells, frame by frame, until it stands on (x, y). */
    static List<Integer> walk(MapSteps steps, int x, int y) {
        List<Integer> xs = new ArrayList<>();
        steps.await("the player on " + x + "," + y, () -> {
            xs.add(ClientMain.player.x);
            return ClientMain.player.x == x && ClientMain.player.y == y;
        });
        return xs;
    }

    static int count(MapSteps steps, int id) {
        return (int) steps.server.received.stream().filter(p -> (p.getShort(0) & 0xffff) == id).count();
    }

    /** The cell of a walk request: 10 bits x, 10 bits y. */
    static Point sent(ByteBuffer body) {
        int b0 = body.get(0) & 0xff, b1 = body.get(1) & 0xff, b2 = body.get(2) & 0xff;
        return new Point(b0 << 2 | b1 >> 6, (b1 & 0x3f) << 4 | b2 >> 4);
    }
}
