package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class TradeTest {
    static final int MIRA = 1999999;

    /**
     * Mira tapped on the map with the ability window open: no step to befriend her (a friend already), no deal before the
     * basic skill's first level (a tap sends nothing); learnt in the skills window, the window closed and opened again, the
     * deal button tapped: she accepts (0x01F5), the window is headed with her name and level; a tonic put in from the
     * inventory's menu (Add to trade) leaves the inventory and shows in the own side with its icon (a tap there: its
     * description), 50 zeny put in (taken from those carried), her Mint Tonic and 100 zeny shown; Ok locks, Trade concludes; the stand-in took the tonic: one used
     * afterwards leaves two (three less the one traded, with hers).
     */
    @Test
    public void trade() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("Mira drawn", () -> ClientMain.mapController.screen.actors.get(MIRA) != null);
            steps.menu("ABILITY");
            AbilityActivity ability = steps.activity.hud.abilityActivity;
            MapWalkTest.tap(steps, 12, 8);
            steps.await("Mira selected, her name known", () -> ability.selectedActor != null && ability.selectedActor.sprite.id == MIRA
                    && "Mira".equals(ability.selectedActor.sprite.getBattleSprite().name));
            assertFalse("Mira is a friend already: no step to befriend her", ability.button01.isEnabled());
            View deal = ability.rootView.findViewById(R.id.Button06);
            assertFalse("no deal before the basic skill's first level", deal.isEnabled());
            tap(steps, deal);
            assertNull(steps.server.last(0xE4));
            steps.click(R.id.imageview_skills);
            steps.click(steps.activity.hud.skills.listView.getChildAt(0).findViewById(R.id.button1));
            steps.await("the basic skill learnt", () -> steps.server.last(0x112) != null && ClientMain.player.meetsLevel(1, 1));
            steps.click(steps.activity.hud.skills.rootView.findViewById(R.id.button6));
            steps.menu("ABILITY");
            steps.menu("ABILITY");
            assertTrue("the deal with Mira", deal.isEnabled());
            tap(steps, deal);
            SettingsPanel trade = steps.activity.hud.settingsPanel;
            steps.await("the trade window", () -> trade.isViewAttached());
            assertEquals(MIRA, steps.server.last(0xE4).getInt(0));
            assertEquals("Mira (Lv 1)", ((TextView) trade.rootView.findViewById(R.id.textView1)).getText().toString());
            assertEquals("Mira's items.", ((TextView) trade.rootView.findViewById(R.id.textView2)).getText().toString());

            steps.click(R.id.imageview_inventory);
            GridView carried = steps.activity.hud.inventory.pages.get(0).gridView;
            steps.await("the inventory", () -> carried.isShown() && carried.getChildCount() == 2);
            int tonic = ((ActionEvent) carried.getItemAtPosition(0)).entry.id == 9001 ? 0 : 1;
            ActionEvent tonics = (ActionEvent) carried.getItemAtPosition(tonic);
            longPress(steps, carried, tonic);
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            int add = 0;
            while (!"Add to trade".equals(menu.getListView().getAdapter().getItem(add))) {
                add++;
            }
            shadowOf(menu).clickOnItem(add);
            steps.idle();
            tonics.inputDialog.editText.setText("1");
            steps.click(tonics.inputDialog.button);
            ByteBuffer put = NpcTest.sent(steps, 0xE8, 1);
            assertEquals(tonics.index + 2, put.getShort(0));
            assertEquals(1, put.getInt(2));
            GridView mine = trade.rootView.findViewById(R.id.gridView2);
            steps.await("the tonic on the own side, its icon loaded", () -> mine.getChildCount() == 1 && icon(mine) != steps.activity.hud.itemPlaceholder);
            assertEquals("Mint Tonic", name(mine));
            assertEquals("1", ((TextView) mine.getChildAt(0).findViewById(R.id.text_view_amount)).getText().toString());
            assertTrue(mine.performItemClick(mine.getChildAt(0), 0, 0));
            View described = steps.activity.hud.dispatcher.rootView;
            assertTrue("its description", described.isShown());
            assertEquals("Mint Tonic", ((TextView) described.findViewById(R.id.textView1)).getText().toString());
            steps.click(described.findViewById(R.id.button6));
            assertEquals(2, ClientMain.player.entries.get(tonics.index).count);

            int zeny = ClientMain.player.zeny;
            ((TextView) trade.rootView.findViewById(R.id.editText1)).setText("50");
            steps.click(trade.rootView.findViewById(R.id.button1));
            steps.await("Mira's offer and both locked", () -> "Trade".contentEquals(trade.confirmButton.getText()));
            assertEquals(50, steps.server.last(0xE8).getInt(2));
            assertEquals("the zeny put in taken from those carried", zeny - 50, ClientMain.player.zeny);
            assertEquals("100 Z", trade.statusText.getText().toString());
            assertEquals("50 Z", ((TextView) trade.rootView.findViewById(R.id.editText1)).getText().toString());
            GridView theirs = trade.rootView.findViewById(R.id.gridView1);
            steps.await("her tonic's icon", () -> theirs.getChildCount() == 1 && icon(theirs) != steps.activity.hud.itemPlaceholder);
            assertEquals("Mint Tonic", name(theirs));

            steps.click(trade.confirmButton);
            steps.await("the deal done", () -> !trade.isViewAttached());
            assertTrue(steps.server.last(0xEF) != null);
            steps.click(ability.rootView.findViewById(R.id.button6));
            steps.await("her tonic got", () -> ClientMain.player.entries.get(tonics.index).count == 3);
            assertTrue(carried.performItemClick(carried.getChildAt(tonic), tonic, tonic));
            NpcTest.sent(steps, 0xA7, 1);
            steps.await("a tonic used", () -> ClientMain.player.entries.get(tonics.index).count != 3);
            assertEquals(2, ClientMain.player.entries.get(tonics.index).count);
        } finally {
            steps.close();
        }
    }

    /**
     * Mira asks the player for a deal (whispered "trade"): her request shows, Accept answers 3 and the trade window opens
     * headed with her name; 9999 zeny (more than carried) are refused (0x00EA 1): the box shows none once locked.
     */
    @Test
    public void asked() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_dst, "Mira");
            steps.type(R.id.edittext_chat, "trade?");
            ChatTest.enter(steps);
            steps.await("her request", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(String.valueOf(shadowOf(ask).getMessage()).startsWith("(Mira) Lv 1"));
            steps.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
            SettingsPanel trade = steps.activity.hud.settingsPanel;
            steps.await("the trade window", () -> trade.isViewAttached());
            assertEquals(3, steps.server.last(0xE6).get(0));
            assertEquals("Mira (Lv 1)", ((TextView) trade.rootView.findViewById(R.id.textView1)).getText().toString());

            TextView zeny = trade.rootView.findViewById(R.id.editText1);
            zeny.setText("9999");
            steps.click(trade.rootView.findViewById(R.id.button1));
            steps.await("locked", () -> "Trade".contentEquals(trade.confirmButton.getText()));
            assertTrue(ChatTest.log(steps).contains("Failed to add item to trade"));
            assertEquals("0 Z", zeny.getText().toString());
        } finally {
            steps.close();
        }
    }

    /** The name and the icon the grid's first row shows. */
    static String name(GridView grid) {
        return ((TextView) grid.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString();
    }

    static Bitmap icon(GridView grid) {
        return ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.image_view)).getDrawable()).getBitmap();
    }

    /** A tap on the view's middle, as a finger makes it (a disabled view takes it and does nothing). */
    static void tap(MapSteps steps, View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        steps.idle();
    }

    /** A long press on the grid's shown child at that place, as a finger makes it. */
    static void longPress(MapSteps steps, GridView grid, int position) {
        View child = grid.getChildAt(position - grid.getFirstVisiblePosition());
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        steps.idle();
    }
}
