package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class CompanionTest {
    /**
     * The homunculus the stand-in shows at map entry (0x0915 kind 8, 0x022E, 0x0230): the status button shows the player's
     * status, then the homunculus' window with the values of 0x022E: its stats, level, exp (its bar too), HP and hunger.
     */
    @Test
    public void homunculusStatusShown() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            StatusHomeActivity window = openHomunculus(steps);
            assertEquals("18", window.nameText.getText().toString());
            assertEquals("150", window.locationText.getText().toString());
            assertEquals("3", window.lvlText.getText().toString());
            assertEquals("40/100", window.levelText.getText().toString());
            assertEquals(40, ((ProgressBar) window.rootView.findViewById(R.id.EXPbar)).getProgress());
            assertEquals("52/70", window.hpText.getText().toString());
            assertEquals("60", window.spText.getText().toString());
            assertEquals("Lif", window.nameEdit.getText().toString());
        } finally {
            steps.close();
        }
    }

    /** A name typed into the homunculus' window and Rename: 0x0231 takes it to the server; renamed (0x022E state 1), the name can no longer change. */
    @Test
    public void homunculusRenamed() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            StatusHomeActivity window = openHomunculus(steps);
            window.nameEdit.setText("Pip");
            steps.click(window.renameButton);
            steps.await("the rename", () -> steps.server.last(0x231) != null && !window.nameEdit.isEnabled());
            assertEquals("Pip", MapSteps.text(steps.server.last(0x231), 24));
            assertEquals("Pip", window.nameEdit.getText().toString());
            assertFalse(window.renameButton.isShown());
        } finally {
            steps.close();
        }
    }

    /** Feed in the homunculus' window: 0x022D 0, 1 to the server; its answer (0x022E) shows the hunger 10 up. */
    @Test
    public void homunculusFed() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            StatusHomeActivity window = openHomunculus(steps);
            steps.click(window.feedButton);
            steps.await("the homunculus fed", () -> "70".equals(window.spText.getText().toString()));
            assertEquals(1, steps.server.last(0x22D).get(2));
            assertEquals(70, window.hungerBar.getProgress());
        } finally {
            steps.close();
        }
    }

    /**
     * Skills in the homunculus' window: 0x022D 0 to the server; its answer (0x0235) shows the skills window with the homunculus'
     * skills. One used (its row, Use) goes out through the AI as that skill at its level on the homunculus (0x0113).
     */
    @Test
    public void homunculusSkillsListed() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            StatusHomeActivity window = openHomunculus(steps);
            steps.click(window.skillButton);
            SkillsFragment skills = steps.activity.hud.skills;
            steps.await("the homunculus' skills", () -> skills.rootView.isShown() && skills.listView.getChildCount() == 2);
            assertEquals(0, steps.server.last(0x22D).get(2));
            View heal = skills.listView.getChildAt(0);
            assertEquals("HOM_HEAL", ((TextView) heal.findViewById(R.id.textView1)).getText().toString());
            assertEquals("Lv 2", ((TextView) heal.findViewById(R.id.textView2)).getText().toString());
            assertEquals("HOM_ESCAPE", ((TextView) skills.listView.getChildAt(1).findViewById(R.id.textView1)).getText().toString());
            steps.click(heal);
            steps.click(steps.activity.hud.skillDetail.rootView.findViewById(R.id.button1));
            steps.await("the homunculus' skill used", () -> steps.server.last(0x113) != null);
            ByteBuffer use = steps.server.last(0x113);
            assertEquals("its level", 2, use.getShort(0));
            assertEquals("HOM_HEAL", 8001, use.getShort(2));
            assertEquals("on the homunculus", ClientMain.player.homeCommand.target.id, use.getInt(4));
        } finally {
            steps.close();
        }
    }

    /**
     * With a mercenary too (standin.mercenary, 0x0915 kind 9 and 0x029B at map entry), the status button's openings go
     * from the player's status to the homunculus' window, then the mercenary's (its name, HP), then the status again.
     */
    @Test
    public void mercenaryStatusShown() throws Exception {
        System.setProperty("standin.mercenary", "Archer");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the mercenary", () -> steps.activity.hud.mercShown && ClientMain.player.mercCommand.target != null);
            StatusHomeActivity home = openHomunculus(steps);
            MercenaryStatusActivity window = steps.activity.hud.mercenaryStatus;
            steps.click(R.id.imageview_status);
            steps.click(R.id.imageview_status);
            assertFalse(home.rootView.isShown());
            assertTrue(window.rootView.isShown());
            assertEquals("Archer", window.nameText.getText().toString());
            assertEquals("HP 80/100", window.hpText.getText().toString());
            steps.click(R.id.imageview_status);
            steps.click(R.id.imageview_status);
            assertTrue(steps.activity.hud.statusActivity.rootView.isShown());
        } finally {
            System.clearProperty("standin.mercenary");
            steps.close();
        }
    }

    /**
     * A tap on the homunculus (its unit id told by 0x0230) opens its menu, titled with its hunger and intimacy (0x022E):
     * Command mode gives it the map's taps: it walks to the cell tapped (0x0232), the player does not, and a tap on the monster
     * is its attack (0x0233 with the monster's id): it walks before it; chosen again, a tap walks
     * the player, and the homunculus comes after it (0x0234). Status shows its window.
     */
    @Test
    public void homunculusTappedOpensItsMenu() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the homunculus drawn", () -> steps.activity.hud.homeShown && ClientMain.player.homeCommand.target != null
                    && steps.activity.glView.renderer.viewProjection != null);
            AlertDialog menu = homunculusMenu(steps);
            assertEquals("Hunger: Neutral 60; Intimacy: Shy", shadowOf(menu).getTitle().toString());
            choose(steps, menu, "Command mode");
            int walks = MapWalkTest.count(steps, 0x85);
            BaseSprite homunculus = ClientMain.player.homeCommand.target;
            MapWalkTest.tap(steps, 14, 10);
            steps.await("the homunculus on the cell tapped", () -> homunculus.x == 14 && homunculus.y == 10);
            assertEquals("its move (0x0232), sent once, names it", 1, MapWalkTest.count(steps, 0x232));
            assertEquals(homunculus.id, steps.server.last(0x232).getInt(0));
            assertEquals("the tap is the homunculus', not a walk of the player", walks, MapWalkTest.count(steps, 0x85));
            MapWalkTest.tap(steps, 7, 8);
            steps.await("its attack on the monster tapped (0x0233)", () -> steps.server.last(0x233) != null);
            assertEquals(homunculus.id, steps.server.last(0x233).getInt(0));
            assertEquals(FightTest.MONSTER, steps.server.last(0x233).getInt(4));
            assertNull("no attack of the player's", steps.server.last(0x89));
            steps.await("the homunculus before the monster", () -> homunculus.x == 7 && homunculus.y == 9);
            choose(steps, homunculusMenu(steps), "Command mode");
            MapWalkTest.tap(steps, 13, 14);
            steps.await("the player's walk again", () -> MapWalkTest.count(steps, 0x85) > walks);
            steps.await("the homunculus after the player", () -> homunculus.x == 12 && homunculus.y == 15);
            choose(steps, homunculusMenu(steps), "Status");
            assertTrue(steps.activity.hud.statusHome.rootView.isShown());
            assertEquals("Lif", steps.activity.hud.statusHome.nameEdit.getText().toString());
        } finally {
            steps.close();
        }
    }

    /** A tap on the homunculus' cell: its menu shows. */
    static AlertDialog homunculusMenu(MapSteps steps) {
        BaseSprite homunculus = ClientMain.player.homeCommand.target;
        MapWalkTest.tap(steps, homunculus.x, homunculus.y);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the homunculus' menu", menu != null && menu.isShowing());
        return menu;
    }

    /** The menu's entry of that text clicked: the menu closes. */
    static void choose(MapSteps steps, AlertDialog menu, String entry) {
        ListView list = menu.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(list.getItemAtPosition(i))) {
                assertTrue(list.performItemClick(list.getChildAt(i), i, i));
                steps.idle();
                assertFalse(menu.isShowing());
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Waits for the homunculus (its unit known as the player's: 0x0230), then the status button: the status, closed, then the homunculus' window. */
    static StatusHomeActivity openHomunculus(MapSteps steps) {
        steps.await("the homunculus", () -> steps.activity.hud.homeShown && ClientMain.player.homeCommand.target != null);
        StatusHomeActivity window = steps.activity.hud.statusHome;
        steps.click(R.id.imageview_status);
        assertTrue(steps.activity.hud.statusActivity.rootView.isShown());
        steps.click(R.id.imageview_status);
        steps.click(R.id.imageview_status);
        assertFalse(steps.activity.hud.statusActivity.rootView.isShown());
        assertTrue(window.rootView.isShown());
        return window;
    }
}
