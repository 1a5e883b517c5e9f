package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class SkillsTest {
    /** The status button opens the status window; STR's + sends 0xBB and shows the stand-in's new value and points. */
    @Test
    public void statusPointRaisesAStat() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_status);
            StatusActivity window = steps.activity.hud.statusActivity;
            assertTrue(window.rootView.isShown());
            assertEquals("5", window.text7.getText().toString());
            assertEquals("48", window.textView22.getText().toString());
            steps.click(window.button1);
            steps.await("the raised STR", () -> window.text7.getText().toString().equals("6") && window.textView22.getText().toString().equals("46"));
            ByteBuffer sent = steps.server.last(0xBB);
            assertEquals(13, sent.getShort(0));
            assertEquals(1, sent.get(2));
            assertEquals("46", window.textView22.getText().toString());
            steps.click(window.rootView.findViewById(R.id.button6));
        } finally {
            steps.close();
        }
    }

    /** With the points spent every + is disabled, and a touch on one sends nothing. */
    @Test
    public void noStatusPointsRefusesARaise() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_status);
            StatusActivity window = steps.activity.hud.statusActivity;
            Button[] pluses = {window.button1, window.button01, window.button02, window.button03, window.button04, window.button05};
            for (Button plus : pluses) {
                while (plus.isEnabled()) {
                    String points = window.textView22.getText().toString();
                    steps.click(plus);
                    steps.await("the points spent", () -> !window.textView22.getText().toString().equals(points));
                }
            }
            assertFalse(Integer.parseInt(window.textView22.getText().toString()) >= 2);
            int sent = steps.server.received.size();
            long now = SystemClock.uptimeMillis();
            window.button1.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            window.button1.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            steps.idle();
            assertEquals(sent, steps.server.received.size());
            steps.click(window.rootView.findViewById(R.id.button6));
        } finally {
            steps.close();
        }
    }

    /**
     * The skill button lists the stand-in's skills; a + sends 0x112 and shows the answer's level and points;
     * a row opens the skill's panel, whose Use sends 0x113 on the player, who shouts the skill's name (0x11A);
     * strike's Use asks for a target (its name shown over the map), and Mira, tapped out of its reach, gets it once the walk
     * towards her brings her in reach (0x113 with her id), even with the aim ended by Back on the way, which the heal left
     * without the SP for it (0x110); aimed again and tapped beside her, at once.
     */
    @Test
    public void skillWindowListsRaisesAndUsesSkills() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_skills);
            SkillsFragment window = steps.activity.hud.skills;
            assertTrue(window.rootView.isShown());
            assertEquals("Skill Point : 9", window.skillPointText.getText().toString());
            HotspotList list = window.getSkillAdapter();
            assertEquals(5, list.getCount());
            View heal = window.listView.getChildAt(2);
            assertEquals("HEAL_SPELL", ((TextView) heal.findViewById(R.id.textView1)).getText().toString());
            steps.click(heal.findViewById(R.id.button1));
            steps.await("the raised skill", () -> window.skillPointText.getText().toString().equals("Skill Point : 8"));
            assertEquals(28, steps.server.last(0x112).getShort(0));
            View raised = window.listView.getChildAt(2);
            assertEquals("Lv 2", ((TextView) raised.findViewById(R.id.textView2)).getText().toString());
            steps.click(raised);
            SkillDetailPanel panel = steps.activity.hud.skillDetail;
            assertTrue(panel.rootView.isShown());
            steps.click(panel.rootView.findViewById(R.id.button1));
            steps.await("the skill used", () -> steps.server.last(0x113) != null);
            ByteBuffer use = steps.server.last(0x113);
            assertEquals(2, use.getShort(0));
            assertEquals(28, use.getShort(2));
            assertEquals(ClientMain.player.id, use.getInt(4));
            steps.await("its name shouted over the player's head", () -> ChatTest.overHead(steps, "HEAL_SPELL !!"));

            steps.click(window.listView.getChildAt(1).findViewById(R.id.button1));
            steps.await("strike raised", () -> window.skillPointText.getText().toString().equals("Skill Point : 7"));
            steps.click(window.listView.getChildAt(1));
            steps.click(panel.rootView.findViewById(R.id.button1));
            steps.click(window.rootView.findViewById(R.id.button6));
            TextView prompt = steps.view(R.id.textview_selectskilltarget_skillname);
            assertEquals("STRIKE", prompt.getText().toString());
            assertTrue(steps.shown(R.id.textview_selectskilltarget));
            MapWalkTest.tap(steps, 12, 8);
            steps.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse("Back ends the aim", steps.shown(R.id.textview_selectskilltarget));
            steps.await("strike used on Mira once in reach", () -> steps.server.last(0x113).getShort(2) == 5);
            assertEquals(SocialTest.MIRA, steps.server.last(0x113).getInt(4));
            steps.await("the refusal (0x110): heal took the SP", () -> ChatTest.log(steps).endsWith("Not enough SP."));
            assertTrue("a walk towards her first", steps.server.last(0x85) != null);
            int uses = MapWalkTest.count(steps, 0x113);
            steps.click(R.id.imageview_skills);
            steps.click(window.listView.getChildAt(1));
            steps.click(panel.rootView.findViewById(R.id.button1));
            steps.click(window.rootView.findViewById(R.id.button6));
            MapWalkTest.tap(steps, 12, 8);
            steps.await("strike used again beside her", () -> MapWalkTest.count(steps, 0x113) == uses + 1);
            assertEquals(SocialTest.MIRA, steps.server.last(0x113).getInt(4));
        } finally {
            steps.close();
        }
    }

    /**
     * The flame wall (a skill on a cell) is listed; its Use aims it (its name over the map); a walkable cell tapped within its
     * reach (3) sends 0x116 with its level, id and the cell at once, with no walk, the aim ended at the tap; its unit (0x09CA)
     * stands drawn on the cell, then leaves (0x0120), and the monster stays on the map. Healed (the healer), a cell tapped out
     * of its reach walks towards it and sends 0x116 once in reach, and that unit too is drawn, then gone.
     */
    @Test
    public void groundSkillAimedAtACell() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            aimFlameWall(steps);
            int walks = MapWalkTest.count(steps, 0x85);
            MapWalkTest.tap(steps, 11, 10);
            assertFalse("the aim ends with the tap", steps.shown(R.id.textview_selectskilltarget));
            steps.await("the flame wall on the cell in reach", () -> steps.server.last(0x116) != null);
            assertEquals("no walk", walks, MapWalkTest.count(steps, 0x85));
            assertEquals(11, steps.server.last(0x116).getShort(4));
            assertEquals(10, steps.server.last(0x116).getShort(6));
            steps.await("its unit drawn on the cell", () -> drawn(unitOn(11, 10)));
            steps.await("its unit gone", () -> unitOn(11, 10) == null);
            assertNotNull("the monster still there", ClientMain.mapController.screen.actors.get(FightTest.MONSTER));

            ViewGroup icons = steps.view(R.id.sc_layout);
            MapWalkTest.tap(steps, 10, 12);
            steps.await("healed (the blessing's icon comes after the SP)", () -> icons.getChildCount() == 1);
            aimFlameWall(steps);
            walks = MapWalkTest.count(steps, 0x85);
            MapWalkTest.tap(steps, 14, 10);
            steps.await("the flame wall on the cell once in reach", () -> steps.server.last(0x116).getShort(4) == 14);
            assertTrue("a walk towards it first", MapWalkTest.count(steps, 0x85) > walks);
            ByteBuffer use = steps.server.last(0x116);
            assertEquals(1, use.getShort(0));
            assertEquals(3000, use.getShort(2));
            assertEquals(14, use.getShort(4));
            assertEquals(10, use.getShort(6));
            steps.await("its unit drawn on the cell", () -> drawn(unitOn(14, 10)));
            steps.await("its unit gone", () -> unitOn(14, 10) == null);
        } finally {
            steps.close();
        }
    }

    /** The skills window's flame wall used: its name shown over the map, the window closed. */
    static void aimFlameWall(MapSteps steps) {
        steps.click(R.id.imageview_skills);
        SkillsFragment window = steps.activity.hud.skills;
        View wall = window.listView.getChildAt(4);
        assertEquals("FLAME_WALL", ((TextView) wall.findViewById(R.id.textView1)).getText().toString());
        steps.click(wall);
        steps.click(steps.activity.hud.skillDetail.rootView.findViewById(R.id.button1));
        steps.click(window.rootView.findViewById(R.id.button6));
        assertEquals("FLAME_WALL", ((TextView) steps.view(R.id.textview_selectskilltarget_skillname)).getText().toString());
        assertTrue(steps.shown(R.id.textview_selectskilltarget));
    }

    /** The skill's unit the map shows on the cell, or null. */
    static ActorView unitOn(int x, int y) {
        for (ActorView unit : ClientMain.mapController.screen.actors.values()) {
            if (unit.sprite.unitType == UnitType.SKILL && unit.sprite.x == x && unit.sprite.y == y) {
                return unit;
            }
        }
        return null;
    }

    /** Whether the unit's picture, as the map view draws it now, shows anything. */
    static boolean drawn(ActorView unit) {
        for (int c : JoystickRenderer.picture(unit, System.currentTimeMillis())) {
            if (c >>> 24 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A scroll used from the inventory (0xA7) grants its skill (0x0147), which is aimed as the skills window's Use aims one
     * (its name over the map); Mira tapped gets it (0x113 with its level and id and her id), and the aim ends with it.
     */
    @Test
    public void scrollSkillAimedAtMira() throws Exception {
        System.setProperty("standin.items", "9501:1:11");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the inventory and Mira", () -> ClientMain.player.entries.size() == 6 && ClientMain.mapController.screen.actors.get(SocialTest.MIRA) != null);
            steps.click(R.id.imageview_inventory);
            GridView grid = steps.activity.hud.inventory.pages.get(0).gridView;
            assertEquals("Fire Scroll", ((TextView) grid.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString());
            ItemsTest.tap(grid, 0);
            steps.await("the scroll's skill aimed", () -> steps.shown(R.id.textview_selectskilltarget));
            assertEquals("FIRE_SPELL", ((TextView) steps.view(R.id.textview_selectskilltarget_skillname)).getText().toString());
            steps.click(steps.activity.hud.inventory.rootView.findViewById(R.id.button6));
            MapWalkTest.tap(steps, 12, 8);
            steps.await("the scroll's skill on Mira", () -> steps.server.last(0x113) != null);
            ByteBuffer use = steps.server.last(0x113);
            assertEquals(3, use.getShort(0));
            assertEquals(19, use.getShort(2));
            assertEquals(SocialTest.MIRA, use.getInt(4));
            assertFalse("the aim ends once the skill is out", steps.shown(R.id.textview_selectskilltarget));
            // the stand-in casts it 3 s (0x13E): the player in the cast pose (16) under its bar, its spell begun on it (level 3's effect)
            // and Mira locked on; then it goes off (0x11A)
            BoardScreen player = ClientMain.mapController.getActor(ClientMain.player.id);
            steps.await("the cast", () -> player.castBar != null && player.state == 16 && player.battleSprite.path.pendingAnimation != null);
            assertEquals("the spell's begin effect of its level", Effect.BEGINSPELL3, player.battleSprite.path.currentAnimation.effect);
            steps.await("the cast ended", () -> player.castBar == null && player.state != 16);
        } finally {
            System.clearProperty("standin.items");
            steps.close();
        }
    }
}
