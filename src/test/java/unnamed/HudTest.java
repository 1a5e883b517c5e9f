package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class HudTest {
    /**
     * The HUD's profile button shows the HP and SP that the stand-in's 0xB0 sent at map entry, as text and bars; a
     * tonic used from the inventory (30 HP) then raises the open bar to the most (0xB0 5 after entry).
     */
    @Test
    public void hpAndSpBarsFollowTheStatus() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
            steps.click(R.id.button1);
            TextView hpText = steps.view(R.id.textview_hp);
            assertEquals("25 / 40", hpText.getText().toString());
            assertEquals("11 / 11", ((TextView) steps.view(R.id.textview_sp)).getText().toString());
            ProgressBar hp = steps.view(R.id.progressBar1);
            assertEquals(40, hp.getMax());
            assertEquals(25, hp.getProgress());
            ProgressBar sp = steps.view(R.id.progressBar2);
            assertEquals(11, sp.getMax());
            assertEquals(11, sp.getProgress());
            steps.click(R.id.imageview_inventory);
            GridView grid = steps.activity.hud.inventory.pages.get(0).gridView;
            ItemsTest.tap(grid, 0);
            steps.await("the HP bar raised", () -> hp.getProgress() == 40);
            assertTrue(hp.isShown());
            assertEquals("40 / 40", hpText.getText().toString());
        } finally {
            steps.close();
        }
    }

    /** A click on the healer blesses the player (0x43F, status 1): its icon shows on the HUD, a tap on it shows its description. */
    @Test
    public void statusIconShowsAndTellsWhatItIs() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the units drawn", () -> ClientMain.mapController.screen.actors.size() >= 5 && steps.activity.glView.renderer.viewProjection != null);
            MapWalkTest.tap(steps, 10, 12);
            ViewGroup icons = steps.view(R.id.sc_layout);
            steps.await("the status icon", () -> icons.getChildCount() == 1);
            ImageView icon = (ImageView) icons.getChildAt(0);
            assertEquals(1, icon.getId());
            steps.click(icon);
            ViewGroup desc = steps.view(R.id.sc_desc_layout);
            assertEquals("Demo state two", ((TextView) desc.getChildAt(0)).getText().toString());
        } finally {
            steps.close();
        }
    }

    /**
     * The minimap shows on the HUD with the player's mark on its cell of the map (10,10 of testfield); the HUD's buttons,
     * the minimap and the player's name, at the player's place, lie inside the map, none over another.
     */
    @Test
    public void minimapShowsThePlayersMark() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            MinimapView minimap = steps.view(R.id.minimap);
            View caption = ClientMain.mapController.find(ClientMain.player.id).captionView.layout;
            steps.await("the name at the player", () -> {
                ScreenPos feet = ClientMain.mapController.toScreenPos(ClientMain.mapController.toWorld(10, 10, 0, 0));
                return Math.abs(caption.getX() + caption.getWidth() / 2f - feet.x) <= 1;
            });
            List<Rect> placed = new ArrayList<>();
            for (View view : new View[] {caption, minimap, steps.view(R.id.button1), steps.view(R.id.imageview_chat), steps.view(R.id.imageview_inventory),
                    steps.view(R.id.imageview_equip), steps.view(R.id.imageview_skills), steps.view(R.id.imageview_status), steps.view(R.id.imageview_profile),
                    steps.view(R.id.imageview_ability), steps.view(R.id.imageview_option)}) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
                steps.activity.glView.getLocationInWindow(at);
                assertTrue(rect + " inside the map", new Rect(at[0], at[1], at[0] + steps.activity.glView.getWidth(), at[1] + steps.activity.glView.getHeight()).contains(rect));
                for (Rect other : placed) {
                    assertTrue(rect + " apart from " + other, !Rect.intersects(rect, other));
                }
                placed.add(rect);
            }
            GatFile gat = ClientMain.mapController.groundMap.gat;
            Bitmap drawn = Bitmap.createBitmap(minimap.getWidth(), minimap.getHeight(), Bitmap.Config.ARGB_8888);
            minimap.draw(new Canvas(drawn));
            float w = (float) drawn.getWidth() / gat.width, h = (float) drawn.getHeight() / gat.height;
            assertEquals(Color.RED, drawn.getPixel((int) (10.5f * w), (int) ((gat.height - 10.5f) * h)));
            assertTrue(drawn.getPixel((int) (2.5f * w), (int) ((gat.height - 2.5f) * h)) != Color.RED);
        } finally {
            steps.close();
        }
    }

    /**
     * Hotkeys placed from a tonic's long-press menu, an emotion's long-press menu and a skill's Hotkey button show on the
     * HUD, each an icon's size inside the map; pressed, the tonic is used (0xA7) and its count drops, the emotion is sent
     * (0xBF), the skill used (0x113). The emotion grid's cells show their icons; the skills button shows its picture again
     * once its window is closed. The tonic's Zoom: the size window's bar sizes it, OK gives every hotkey that size. The
     * attack button's long press clears them.
     */
    @Test
    public void hotkeysPlacedAndPressed() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            GameHud hud = steps.activity.hud;
            ImageView skillsButton = steps.view(R.id.imageview_skills);
            Bitmap skillsPicture = ((BitmapDrawable) skillsButton.getDrawable()).getBitmap();
            steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
            steps.click(R.id.imageview_inventory);
            GridView grid = hud.inventory.pages.get(0).gridView;
            assertTrue(grid.getChildAt(0).performLongClick());
            choose("Hotkey");
            steps.click(R.id.imageview_inventory);
            steps.click(R.id.imageview_chat);
            GridView emotions = hud.emotionFragment.gridView;
            assertTrue("an emotion's cell shows its icon", emotions.getChildAt(2).getHeight() >= steps.activity.dp(25));
            assertTrue(emotions.getChildAt(2).performLongClick());
            assertEquals("the emotion's name", "ho", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
            choose("Hotkey");
            steps.click(R.id.imageview_skills);
            steps.click(hud.skills.listView.getChildAt(2));
            steps.click(hud.skillDetail.rootView.findViewById(R.id.button2));
            steps.click(hud.skills.rootView.findViewById(R.id.button6));
            int n = hud.hotkeys.size();
            HotkeyItem tonic = hud.hotkeys.get(n - 3), emotion = hud.hotkeys.get(n - 2), skill = hud.hotkeys.get(n - 1);
            assertTrue(tonic.root.isShown() && emotion.root.isShown() && skill.root.isShown());
            for (HotkeyItem key : new HotkeyItem[] {tonic, emotion, skill}) {
                assertTrue(key.root.getWidth() + "x" + key.root.getHeight() + " at " + key.root.getX(), key.root.getX() >= 0
                        && key.root.getX() + key.root.getWidth() <= steps.activity.glView.getWidth() && key.root.getWidth() <= steps.activity.dp(48));
            }
            assertTrue(skillsPicture.sameAs(((BitmapDrawable) skillsButton.getDrawable()).getBitmap()));
            assertEquals("3", tonic.label.getText().toString());
            steps.click(tonic.root);
            steps.await("the count drops", () -> tonic.label.getText().toString().equals("2"));
            assertEquals(3, steps.server.last(0xA7).getShort(0));
            steps.click(emotion.root);
            steps.await("the emotion sent", () -> steps.server.last(0xBF) != null);
            assertEquals(2, steps.server.last(0xBF).get(0));
            steps.click(skill.root);
            steps.await("the skill used", () -> steps.server.last(0x113) != null);
            assertEquals(28, steps.server.last(0x113).getShort(2));

            assertTrue(tonic.root.performLongClick());
            choose("Zoom");
            steps.idle();
            SeekBar bar = steps.view(R.id.seekBar1);
            assertTrue("the hotkey size window", bar.isShown());
            long t = SystemClock.uptimeMillis();
            float x = bar.getPaddingLeft() + 0.4f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()), y = bar.getHeight() / 2f;
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            steps.idle();
            int size = (int) steps.activity.dp(bar.getProgress() + 25);
            assertTrue(bar.getProgress() + " on the bar", bar.getProgress() >= 35);
            assertEquals("the tonic's hotkey sized by the bar", size, tonic.root.getWidth());
            assertEquals(steps.activity.dp(25), emotion.root.getWidth(), 0);
            steps.click(((View) bar.getParent()).findViewById(R.id.button1));
            assertFalse(bar.isShown());
            steps.await("every hotkey that size, inside the map", () -> emotion.root.getWidth() == size && skill.root.getWidth() == size);
            assertTrue(steps.activity.hud.attackButton().performLongClick());
            choose("Clear hotkey");
            assertTrue(hud.hotkeys.isEmpty() && !tonic.root.isShown());
        } finally {
            steps.close();
        }
    }

    /** A hotkey placed is saved when the game quits (release) and stands again at the next map entry, its count from the inventory then sent. */
    @Test
    public void hotkeyKeptForTheNextMapEntry() throws Exception {
        MapSteps steps = MapSteps.toMap();
        steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
        steps.click(R.id.imageview_inventory);
        GridView grid = steps.activity.hud.inventory.pages.get(0).gridView;
        assertTrue(grid.getChildAt(0).performLongClick());
        choose("Hotkey");
        steps.click(R.id.imageview_inventory);
        steps.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        steps.idle();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                throw new SecurityException("exit");
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        } catch (SecurityException e) {
            assertEquals("exit", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        steps.close();
        MapSteps again = MapSteps.toMap();
        try {
            assertEquals(1, again.activity.hud.hotkeys.size());
            HotkeyItem tonic = again.activity.hud.hotkeys.get(0);
            assertTrue(tonic.root.isShown());
            assertEquals(2, tonic.type);
            again.await("the count from the inventory", () -> tonic.label.getText().toString().equals("3"));
        } finally {
            again.close();
        }
    }

    /**
     * The emotion button's grid lists the emotions; one chosen sends 0xBF and closes the grid, and comes back on the
     * player (0xC0): the map's renderer draws the emotion's frames over the player until its time ends.
     */
    @Test
    public void emotionIsDrawnOverThePlayer() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the units drawn", () -> ClientMain.mapController.screen.actors.size() >= 5 && steps.activity.glView.renderer.viewProjection != null);
            steps.click(R.id.imageview_chat);
            EmotionFragment window = steps.activity.hud.emotionFragment;
            assertTrue(window.rootView.isShown());
            GridView grid = window.gridView;
            assertEquals(80, grid.getAdapter().getCount());
            assertEquals(3, ((ItemHolder) grid.getAdapter().getItem(2)).itemId);
            ItemsTest.tap(grid, 2);
            steps.await("the emotion sent", () -> steps.server.last(0xBF) != null);
            assertEquals(2, steps.server.last(0xBF).get(0));
            assertFalse(window.rootView.isShown());
            BoardScreen player = ClientMain.mapController.find(ClientMain.player.id);
            String drawn = System.identityHashCode(ClientMain.world.mapScreen.emotions) + ":2:";
            steps.await("the emotion drawn", () -> player.timedAnim != null
                    && steps.activity.glView.renderer.frames.keySet().stream().anyMatch(key -> key.startsWith(drawn)));
            assertEquals(2, player.timedAnim.mode);
            steps.await("the emotion's end", () -> player.timedAnim == null);
        } finally {
            steps.close();
        }
    }

    /** The entry of that label in the latest dialog's list is clicked. */
    private static void choose(String label) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if (label.equals(menu.getListView().getAdapter().getItem(i))) {
                shadowOf(menu).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }
}
