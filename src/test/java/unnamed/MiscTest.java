package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arunafeltzro.andro.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class MiscTest {
    /**
     * The game menu's OPTION entry opens the settings window; "Auto buy" set to On and the orientation set to Reverse
     * landscape (applied) are stored and read back after a restart, the orientation applied at start.
     */
    @Test
    public void optionsEntryChangesAKeptSetting() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.menu("OPTION");
            ListView list = steps.view(R.id.listView1);
            assertEquals("Auto buy", ((TextView) list.getChildAt(1).findViewById(R.id.textView1)).getText().toString());
            list.performItemClick(list.getChildAt(1), 1, 1);
            steps.idle();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            shadowOf(dialog).clickOnItem(1);
            steps.idle();
            assertEquals("On", ((TextView) list.getChildAt(1).findViewById(R.id.textView2)).getText().toString());
            assertEquals("Orientation", ((TextView) list.getChildAt(2).findViewById(R.id.textView1)).getText().toString());
            assertEquals("Auto landscape", ((TextView) list.getChildAt(2).findViewById(R.id.textView2)).getText().toString());
            list.performItemClick(list.getChildAt(2), 2, 2);
            steps.idle();
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
            steps.idle();
            assertEquals("Reverse landscape", ((TextView) list.getChildAt(2).findViewById(R.id.textView2)).getText().toString());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, steps.activity.getRequestedOrientation());
        } finally {
            steps.close();
        }
        steps = MapSteps.toMap();
        try {
            assertEquals("the orientation kept, applied at start", ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, steps.activity.getRequestedOrientation());
            steps.menu("OPTION");
            ListView list = steps.view(R.id.listView1);
            assertEquals("On", ((TextView) list.getChildAt(1).findViewById(R.id.textView2)).getText().toString());
            assertEquals("Reverse landscape", ((TextView) list.getChildAt(2).findViewById(R.id.textView2)).getText().toString());
        } finally {
            steps.close();
        }
    }

    /** The back key on the map asks to quit (the box's question and its Yes and No show); Yes saves the settings (release) and exits the process with 0. */
    @Test
    public void backKeyQuitReleasesAndExits() throws Exception {
        MapSteps steps = MapSteps.toMap();
        int[] status = {-1};
        try {
            assertTrue(steps.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            steps.idle();
            Dialog box = ShadowDialog.getLatestDialog();
            assertTrue(box.isShowing());
            assertEquals("Quit the game?", ((TextView) box.findViewById(R.id.content)).getText().toString());
            assertTrue(box.findViewById(R.id.btn_no).isShown());
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int code) {
                    status[0] = code;
                    throw new SecurityException("exit");
                }
            });
            try {
                box.findViewById(R.id.btn_yes).performClick();
            } catch (SecurityException e) {
                assertEquals("exit", e.getMessage());
            } finally {
                System.setSecurityManager(null);
            }
            assertEquals(0, status[0]);
            assertEquals("0", new ChatHistoryStore(steps.activity).getString("last_char_slot", null));
        } finally {
            steps.close();
        }
    }

    /** /blacksmith typed in the chat box asks for the ranking (0x217), /taekwon for its own (0x225); the stand-in's list shows as chat lines. */
    @Test
    public void rankingCommandShowsInTheChat() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "/blacksmith");
            ChatTest.enter(steps);
            steps.await("the ranking", () -> ChatTest.log(steps).contains("BLACKSMITH RANK"));
            assertTrue(steps.server.last(0x217) != null);
            assertTrue(ChatTest.log(steps), ChatTest.log(steps).matches("(?s).*\\[  1 \\] +\\S+ : \\d+ POINT.*MY POINT : \\d+ POINT.*"));
            steps.type(R.id.edittext_chat, "/taekwon");
            ChatTest.enter(steps);
            steps.await("the taekwon ranking (0x225)", () -> ChatTest.log(steps).contains("TAEKWON RANK"));
        } finally {
            steps.close();
        }
    }

    /**
     * /memo saved (0x11E 0: its line in the chat), then the guide's Warp: the warp list (0x11C) shows the save point on
     * another map (field2, a copy of testfield's files) and the memo; the save point picked sends 0x11B; the stand-in's
     * other map server holds field2: 0x0092 takes the client there (a second map login, 0x0436), which loads the map; the
     * player stands on it.
     */
    @Test
    public void warpChosenFromTheWarpListLoadsTheOtherMap() throws Exception {
        System.setProperty("standin.save", "field2");
        MapSteps steps = MapSteps.toMap();
        try {
            File data = new File(ClientMain.activity.getExternalFilesDir(null), "data");
            for (String kind : new String[] {".gat", ".gnd", ".rsw"}) {
                Files.copy(new File(data, "testfield" + kind).toPath(), new File(data, "field2" + kind).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "/memo");
            ChatTest.enter(steps);
            steps.await("the memo saved (0x11E 0)", () -> ChatTest.log(steps).contains("Warp point saved."));
            guideMenu(steps, 3);
            steps.await("the warp list", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length == 3);
            ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("field2", list.getItems()[0].toString());
            assertEquals("testfield", list.getItems()[1].toString());
            list.clickOnItem(0);
            steps.await("the warp sent", () -> steps.server.last(0x11B) != null);
            assertEquals(27, steps.server.last(0x11B).getShort(0));
            assertEquals("field2", MapSteps.text(steps.server.last(0x11B).position(2), 16));
            steps.await("the other map", () -> steps.server.received.stream().filter(p -> p.getShort(0) == 0x7D).count() == 2);
            assertEquals("field2", ClientMain.currentMap.ground.mapName);
            assertEquals(10, ClientMain.player.x);
            assertEquals(2, steps.server.received.stream().filter(p -> p.getShort(0) == 0x436).count());
        } finally {
            System.clearProperty("standin.save");
            steps.close();
        }
    }

    /**
     * The player dies (the server's @die: 0x0080 own id, 1): its unit lies in the dead pose (low, grey) and the respawn window
     * shows; its save point button sends 0xB2 0 and closes it, and at the save point the unit stands again.
     */
    @Test
    public void deathOffersRespawn() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            int standing = JoystickRenderer.height(own(steps));
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "@die");
            ChatTest.enter(steps);
            ArrayList<View> found = new ArrayList<>();
            steps.await("the respawn window", () -> {
                steps.activity.getWindow().getDecorView().findViewsWithText(found, "Save point", View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            });
            steps.await("the dead pose", () -> JoystickRenderer.height(own(steps)) < standing / 2);
            View back = found.get(0);
            assertTrue(back.isShown());
            steps.idle();
            assertTrue("still dead while the window shows", JoystickRenderer.height(own(steps)) < standing / 2);
            steps.click(back);
            steps.await("the restart sent", () -> steps.server.last(0xB2) != null);
            assertEquals(0, steps.server.last(0xB2).get(0));
            assertFalse(back.isShown());
            steps.await("the map again, the unit turned to its facing by the world's update", () -> MapWalkTest.count(steps, 0x7D) == 2
                    && ClientMain.mapController.screen.actors.get(ClientMain.player.id) instanceof BoardScreen
                    && ((BoardScreen) ClientMain.mapController.screen.actors.get(ClientMain.player.id)).variant != 0);
            assertEquals("standing at the save point", standing, JoystickRenderer.height(own(steps)));
        } finally {
            steps.close();
        }
    }

    /** The picture of the player's unit now (JoystickRenderer.picture), null while it is not on the map. */
    static int[] own(MapSteps steps) {
        ActorView view = ClientMain.mapController.screen.actors.get(ClientMain.player.id);
        return view == null ? null : JoystickRenderer.picture(view, System.currentTimeMillis());
    }

    /** The guide's Barter lists the goods of 0x0B0E, each with its name; a good's icon tapped shows its description; the good tapped, 2 typed in its amount box,
     *  Buy: 0x0B0F asks for it with the ore it costs, and the cart empties; the ore goes, the goods come. One more asked than the ore left pays for: refused with the message table's text, nothing sent. */
    @Test
    public void barterGoodsBought() throws Exception {
        System.setProperty("standin.barter", "9001:1000:2,9201:1000:5");
        MapSteps steps = MapSteps.toMap();
        try {
            guideMenu(steps, 5);
            steps.await("the barter shop", () -> steps.activity.hud.barterShop != null && steps.activity.hud.barterShop.dialog.isShowing());
            BarterShop shop = steps.activity.hud.barterShop;
            steps.idle();
            assertEquals("Barter", shadowOf(shop.dialog).getTitle().toString());
            assertEquals(2, shop.recyclerView.getAdapter().getItemCount());
            assertEquals("Bark Vest", ((TextView) shop.recyclerView.getChildAt(1).findViewById(R.id.tv_barter_list_item_purchase_item_name)).getText().toString());
            steps.click(shop.recyclerView.getChildAt(0).findViewById(R.id.barter_list_item_purchase_item));
            assertEquals("Mint Tonic", ((TextView) steps.activity.hud.dispatcher.rootView.findViewById(R.id.textView1)).getText().toString());
            steps.click(shop.recyclerView.getChildAt(0));
            Dialog box = ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) box.findViewById(R.id.edit_text)).setText("2");
            steps.click(box.findViewById(R.id.button));
            assertEquals(1, shop.getAdapter().getItemCount());
            steps.click(((ViewGroup) shop.view.getChildAt(2)).getChildAt(0));
            steps.await("the goods", () -> count(9001) == 5);
            assertEquals("the cart emptied", 0, shop.getAdapter().getItemCount());
            assertEquals(9001, steps.server.last(0xB0F).getInt(0));
            assertEquals(2, steps.server.last(0xB0F).getInt(4));
            assertEquals(1, count(1000));
            steps.click(shop.recyclerView.getChildAt(0));
            box = ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) box.findViewById(R.id.edit_text)).setText("1");
            steps.click(box.findViewById(R.id.button));
            steps.click(((ViewGroup) shop.view.getChildAt(2)).getChildAt(0));
            assertEquals("Not enough items for exchange", ShadowToast.getTextOfLatestToast());
            assertEquals(1, MapWalkTest.count(steps, 0xB0F));
        } finally {
            System.clearProperty("standin.barter");
            steps.close();
        }
    }

    /** "@identify" said: the magnifier lists the vest not identified yet; picked, 0x0178 asks for it and the vest is known (0x0179). */
    @Test
    public void magnifierIdentifiesAnItem() throws Exception {
        System.setProperty("standin.unidentified", "9201");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
            assertFalse(entry(9201).identified);
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "@identify");
            ChatTest.enter(steps);
            MagnifierActivity magnifier = steps.activity.hud.magnifier;
            steps.await("the magnifier", () -> magnifier.rootView.isShown() && magnifier.listView.getChildCount() == 1);
            assertEquals("Vest", ((TextView) magnifier.listView.getChildAt(0)).getText().toString());
            magnifier.listView.performItemClick(magnifier.listView.getChildAt(0), 0, 0);
            steps.await("the vest identified", () -> entry(9201).identified);
            assertFalse(magnifier.rootView.isShown());
        } finally {
            System.clearProperty("standin.unidentified");
            steps.close();
        }
    }

    /** Smithing used lists what the ore makes (0x018D); the sabre picked shows over the ore; X calls it off (0x018E 0). */
    @Test
    public void itemCreationPick() throws Exception {
        System.setProperty("standin.smithing", "1");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_skills);
            ListView skills = steps.activity.hud.skills.listView;
            steps.await("the skills", () -> skills.getChildCount() == 5);
            steps.click(skills.getChildAt(4));
            steps.click(steps.activity.hud.skillDetail.rootView.findViewById(R.id.button1));
            ListView made = steps.activity.hud.magnifier.listView;
            steps.await("what can be made", () -> made.isShown() && made.getChildCount() == 1);
            made.performItemClick(made.getChildAt(0), 0, 0);
            steps.idle();
            ItemPanel panel = steps.activity.hud.panel;
            ListView ore = panel.rootView.findViewById(R.id.listView1);
            assertEquals("Reed Sabre [3]", panel.nameView.getText().toString());
            assertEquals("Iron Ore x5", ((TextView) ore.getChildAt(0)).getText().toString());
            steps.click(panel.rootView.findViewById(R.id.button6));
            steps.await("called off", () -> steps.server.last(0x18E) != null && !panel.rootView.isShown());
            assertEquals(0, steps.server.last(0x18E).getShort(0));
        } finally {
            System.clearProperty("standin.smithing");
            steps.close();
        }
    }

    /** One of two cards tapped in the inventory asks where it fits (0x017A); the vest picked in the magnifier takes it (0x017C, answered by 0x017D alone): one card leaves the inventory, the vest holds it. */
    @Test
    public void cardInsertedIntoTheVest() throws Exception {
        System.setProperty("standin.cards", "2");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
            steps.click(R.id.imageview_inventory);
            GridView grid = steps.activity.hud.inventory.pages.get(0).gridView;
            assertEquals("Moth Card", ((TextView) grid.getChildAt(1).findViewById(R.id.text_view_name)).getText().toString());
            ItemsTest.tap(grid, 1);
            MagnifierActivity magnifier = steps.activity.hud.magnifier;
            steps.await("the equipment offered", () -> magnifier.rootView.isShown() && magnifier.listView.getChildCount() == 2);
            int vest = ((TextView) magnifier.listView.getChildAt(0)).getText().toString().equals("Bark Vest [1]") ? 0 : 1;
            magnifier.listView.performItemClick(magnifier.listView.getChildAt(vest), vest, vest);
            steps.await("the card in the vest", () -> entry(9201).data[0] == 9301);
            steps.await("one card left", () -> grid.getChildCount() == 2 && "1".contentEquals(((TextView) grid.getChildAt(1).findViewById(R.id.text_view_amount)).getText()));
            assertEquals(1, count(9301));
        } finally {
            System.clearProperty("standin.cards");
            steps.close();
        }
    }

    /**
     * "@refineui" opens the refine window (0x0AA0); the sabre tapped in the inventory shows its ores (0x0AA1/0x0AA2); an ore
     * picked and Refine: 0x0AA3, the inventory names the sabre +1 (0x0188), the ore is used and the window plays the refine,
     * ending on the success frames.
     */
    @Test
    public void sabreRefined() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "@refineui");
            ChatTest.enter(steps);
            steps.await("the refine window", () -> steps.activity.hud.refinePanel != null && steps.activity.hud.refinePanel.rootView.isShown());
            RefiningPanel panel = steps.activity.hud.refinePanel;
            steps.await("the window's title and button bars, built from the data set's pieces (264 pixels wide)", () ->
                    barWidth(panel.titleBar) == 264 && barWidth(panel.buttonBar) == 264);
            assertTrue(steps.activity.hud.inventory.rootView.isShown());
            GridView grid = steps.activity.hud.inventory.pages.get(1).gridView;
            ItemsTest.tap(grid, 0);
            steps.await("the ores", () -> panel.oreLayouts[0].getVisibility() == View.VISIBLE && panel.refineBtnLayout.isShown());
            steps.click(panel.oreLayouts[0]);
            steps.click(panel.refineBtnLayout);
            steps.await("the sabre refined", () -> grid.getChildCount() > 0 && count(1000) == 4
                    && "+1 Reed Sabre [3]".equals(((TextView) grid.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString()));
            steps.await("the refine played (9 + 5 frames)", () -> panel.bgImage.getDrawable() instanceof AnimationDrawable
                    && ((AnimationDrawable) panel.bgImage.getDrawable()).getNumberOfFrames() == 14);
            steps.await("the play ended on the success frames", () -> panel.successAnimA != null && panel.bgImage.getDrawable() == panel.successAnimA);
            assertEquals(1000, steps.server.last(0xAA3).getShort(2));
        } finally {
            steps.close();
        }
    }

    /**
     * "@hatch" lists the egg carried (0x01A6) in the magnifier; picked (0x01A7), the pet stands beside the player, known as
     * the player's (0x01A4 type 0, sent right after the pet's unit), and is drawn, no frame of the world failing (logged);
     * the egg leaves the inventory (0x07FA).
     */
    @Test
    public void petHatchedFromItsEgg() throws Exception {
        System.setProperty("standin.egg", "9401");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_chat, "@hatch");
            ChatTest.enter(steps);
            MagnifierActivity magnifier = steps.activity.hud.magnifier;
            steps.await("the egg list", () -> magnifier.rootView.isShown() && magnifier.listView.getChildCount() == 1);
            assertEquals("Pet Egg", ((TextView) magnifier.listView.getChildAt(0)).getText().toString());
            magnifier.listView.performItemClick(magnifier.listView.getChildAt(0), 0, 0);
            steps.await("the pet", () -> ClientMain.player.palette != null && ClientMain.player.palette.shape != null
                    && ClientMain.player.palette.shape.slotId != 0);
            BoardScreen pet = ClientMain.mapController.getScreen(ClientMain.player.palette.shape.slotId);
            assertEquals(UnitType.PET, pet.sprite.unitType);
            steps.await("the pet drawn", () -> steps.activity.glView.renderer.frames.keySet().stream()
                    .anyMatch(key -> key.startsWith(System.identityHashCode(pet.renderer) + ":")));
            assertTrue("a frame of the world failed", ShadowLog.getLogsForTag("client").stream().noneMatch(log -> log.throwable != null
                    && Arrays.stream(log.throwable.getStackTrace()).anyMatch(at -> at.getClassName().equals("unnamed.FrameUpdateTask"))));
            steps.await("the egg used up", () -> entry(9401) == null);
        } finally {
            System.clearProperty("standin.egg");
            steps.close();
        }
    }

    /** The inventory's entry of the item. */
    static EntryWrapper entry(int id) {
        for (EntryWrapper e : ClientMain.player.entries.values()) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    /** How many of the item the inventory holds. */
    static int count(int id) {
        int n = 0;
        for (EntryWrapper e : ClientMain.player.entries.values()) {
            n += e.id == id ? e.count : 0;
        }
        return n;
    }

    /**
     * The HUD's cash shop button opens the shop (0x844): the goods of the answer (0x287) show at their CP price (no amount),
     * the CP held beside. Two tonics and an ore tapped and bought: one 0x288 asks for both rows, they come and the CP left
     * show; the card tapped, past the CP left: refused with the message table's text, which its OK closes.
     */
    @Test
    public void cashShopGoodsBought() throws Exception {
        System.setProperty("standin.cash", "9301:1200:6,9001:300,1000:500:3");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.cashshop_button);
            steps.await("the cash shop", () -> steps.server.last(0x844) != null && steps.activity.hud.npcShop.mode == 4);
            steps.idle();
            ArrayList<View> found = new ArrayList<>();
            steps.activity.getWindow().getDecorView().findViewsWithText(found, "Moth Card", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            ArrayList<View> price = new ArrayList<>();
            ((View) found.get(0).getParent()).findViewsWithText(price, "1,200 CP", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, price.size());
            assertFalse("no amount on a good", ((View) found.get(0).getParent()).findViewById(R.id.text_view_amount).isShown());
            NpcShopActivity shop = steps.activity.hud.npcShop;
            assertEquals("2,000 CP", shop.textView3.getText().toString());
            int tonics = count(9001), ores = count(1000);
            NpcTest.pick(steps, shop, 9001);
            NpcTest.pick(steps, shop, 9001);
            NpcTest.pick(steps, shop, 1000);
            assertEquals("the CP left after the picks", "900 CP", shop.textView3.getText().toString());
            steps.click(shop.button1);
            ByteBuffer buy = NpcTest.sent(steps, 0x288, 1);
            short[] rows = new short[5];
            buy.position(4).asShortBuffer().get(rows);
            assertEquals("two rows, two tonics and an ore", "[2, 2, 9001, 1, 1000]", Arrays.toString(rows));
            steps.await("the goods and the CP left", () -> count(9001) == tonics + 2 && count(1000) == ores + 1 && "900 CP".contentEquals(shop.textView3.getText()));
            NpcTest.pick(steps, shop, 9301);
            AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Not enough cash points.", shadowOf(refusal).getMessage().toString());
            assertTrue("its OK shows", refusal.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
            steps.click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(refusal.isShowing());
        } finally {
            System.clearProperty("standin.cash");
            steps.close();
        }
    }

    /**
     * The HUD's profile button opens the profile window with the player's name, class (job 0 in the job table), zeny, base and job level (0xB0 11, 55) and
     * weight (0xB0 24, 25), base and job exp as bars (0xB1 1 of 22: 3 of 9, 2 of 23: 7 of 10); the open window follows the weight (0xB0 24) of a tonic bought and the zeny (0xB1 20) of a bank deposit.
     */
    @Test
    public void profileButtonShowsThePlayer() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the zeny", () -> ClientMain.player.zeny == 500);
            steps.click(R.id.imageview_profile);
            ProfileActivity profile = steps.activity.hud.sessionHandler.profile;
            assertTrue(profile.rootView.isShown());
            assertEquals("tester", profile.nameText.getText().toString());
            assertEquals("Novice", profile.classText.getText().toString());
            assertEquals("500 Z", profile.zenyText.getText().toString());
            assertEquals("Base Lv. 1", ((TextView) steps.view(R.id.textview_lv)).getText().toString());
            assertEquals("Job Lv. 1", ((TextView) steps.view(R.id.textview_jlv)).getText().toString());
            TextView weight = steps.view(R.id.textview_weight);
            assertEquals("Weight : 30 / 2150", weight.getText().toString());
            assertEquals(33, ((ProgressBar) steps.view(R.id.progressBar3)).getProgress());
            assertEquals(70, ((ProgressBar) steps.view(R.id.progressBar4)).getProgress());
            steps.await("the merchant drawn", () -> ClientMain.mapController.screen.actors.size() >= 4 && steps.activity.glView.renderer.viewProjection != null);
            NpcShopActivity shop = steps.activity.hud.npcShop;
            steps.click(NpcTest.choice(steps).findViewById(R.id.button1));
            steps.await("the goods", () -> shop.rootView.isShown() && NpcTest.items(shop.listAll).length == 2);
            NpcTest.pick(steps, shop, 9001);
            steps.click(shop.button1);
            steps.await("the weight of the tonic bought (0xB0 24)", () -> "Weight : 31 / 2150".contentEquals(weight.getText()));
            assertTrue(weight.isShown());
            steps.menu("BANK");
            BankView bank = steps.activity.hud.base;
            steps.await("the bank", () -> bank.root.isShown());
            bank.zenyEditText.setText("100");
            steps.click(bank.depositButton);
            steps.await("the zeny carried", () -> "370 Z".contentEquals(profile.zenyText.getText()));
            assertTrue(profile.rootView.isShown());
        } finally {
            steps.close();
        }
    }

    /** The guide tapped, its first page read: the menu's item (from 0) picked. */
    static void guideMenu(MapSteps steps, int item) {
        steps.await("the guide on the screen", () -> {
            ScreenPos at = ClientMain.mapController.toScreenPos(ClientMain.mapController.toWorld(12, 12, 0, 0));
            return at.x > 0 && at.x < steps.activity.glView.getWidth() && at.y > 0 && at.y < steps.activity.glView.getHeight();
        });
        for (int i = 0; i < 300 && !steps.shown(R.id.button); i++) {
            if (i % 100 == 0) {
                MapWalkTest.tap(steps, 12, 12);
            }
            steps.idle();
        }
        steps.await("the guide's page", () -> steps.shown(R.id.button));
        steps.click(R.id.button);
        NpcTest.choose(steps, item);
    }

    /** The width of the picture an image view shows (0: none). */
    static int barWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }
}
