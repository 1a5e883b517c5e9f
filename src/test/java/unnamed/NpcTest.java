package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;
import java.util.Arrays;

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
public final class NpcTest {
    static final int GUIDE = 110000001;

    /** The Guide tapped: its cut-in and page 1, Next and page 2, a menu item, a number; then again, an empty text kept back and a text sent; then a text naming an item. */
    @Test
    public void dialog() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the units drawn", () -> ClientMain.mapController.screen.actors.size() >= 4 && steps.activity.glView.renderer.viewProjection != null);
            NpcDialog dialog = steps.activity.hud.npcDialog;
            talk(steps, dialog);
            assertEquals(GUIDE, sent(steps, 0x90, 1).getInt(0));
            assertTrue(text(dialog).contains("[Guide]\nHello tester, you stand at 10,10 of testfield."));
            ImageView cutin = steps.activity.hud.overlay.rootView.findViewById(R.id.imageView1);
            assertTrue("the cut-in shows", cutin.isShown() && ((BitmapDrawable) cutin.getDrawable()).getBitmap() != null);

            steps.click(dialog.button);
            assertEquals(GUIDE, sent(steps, 0xB9, 1).getInt(0));
            choose(steps, 0);
            assertEquals(1, sent(steps, 0xB8, 1).get(4));
            assertTrue(text(dialog).startsWith("You carry "));
            TextView field = input(steps);
            field.setText("42");
            steps.click(steps.activity.hud.positionState.dialog.findViewById(R.id.button));
            assertEquals(GUIDE, sent(steps, 0x143, 1).getInt(0));
            assertEquals(42, steps.server.last(0x143).getInt(4));
            steps.await("the answer and Close", () -> text(dialog).contains("You said 42.") && "Close".contentEquals(dialog.button.getText()));
            steps.click(dialog.button);
            assertNotNull(sent(steps, 0x146, 1));
            assertFalse(dialog.rootView.isShown() || cutin.isShown());

            talk(steps, dialog);
            steps.click(dialog.button);
            choose(steps, 1);
            field = input(steps);
            steps.click(steps.activity.hud.positionState.dialog.findViewById(R.id.button));
            assertTrue("an empty text is not sent", steps.server.last(0x1D5) == null && field.isShown());
            field.setText("apples");
            steps.click(steps.activity.hud.positionState.dialog.findViewById(R.id.button));
            ByteBuffer said = sent(steps, 0x1D5, 1);
            assertEquals(GUIDE, said.getInt(0));
            said.position(4);
            assertEquals("apples", MapSteps.text(said, said.remaining()));
            steps.await("the answer and Close", () -> text(dialog).contains("You said apples.") && "Close".contentEquals(dialog.button.getText()));
            assertEquals("the empty text was never sent", 1, MapWalkTest.count(steps, 0x1D5));
            steps.click(dialog.button);
            assertFalse(dialog.rootView.isShown());

            talk(steps, dialog);
            steps.click(dialog.button);
            choose(steps, 1);
            input(steps).setText("an <ITEM>apple</ITEM>");
            steps.click(steps.activity.hud.positionState.dialog.findViewById(R.id.button));
            steps.await("an item tag with no info shown as its name", () -> text(dialog).contains("You said an apple."));
        } finally {
            steps.close();
        }
    }

    /**
     * The Merchant: Buy (the window asks for the items to buy), two tonics taken, a sabre past the zeny refused, the buy sent,
     * the zeny taken and the tonics added to the three carried (0x0A37); Sell (it asks for the items to sell): two tonics
     * picked stack in one row, the total and the zeny after the sale shown, the sale sent, its zeny got (and shown), the
     * tonics gone from the inventory (0x07FA) and the picks from the list.
     */
    @Test
    public void shop() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the zeny", () -> ClientMain.player.zeny == 500 && ClientMain.mapController.screen.actors.size() >= 4
                    && steps.activity.glView.renderer.viewProjection != null);
            NpcShopActivity shop = steps.activity.hud.npcShop;
            steps.click(choice(steps).findViewById(R.id.button1));
            assertEquals(0, sent(steps, 0xC5, 1).get(4));
            steps.await("the goods", () -> shop.rootView.isShown() && items(shop.listAll).length == 2);
            assertEquals("Pick the items to buy", ((TextView) shop.rootView.findViewById(R.id.textView2)).getText().toString());
            pick(steps, shop, 9001);
            pick(steps, shop, 9001);
            assertEquals("60 Z", shop.textView1.getText().toString());
            assertEquals("440 Z", shop.textView3.getText().toString());
            pick(steps, shop, 9101);
            assertEquals("Insufficient Zeny", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(1, items(shop.listSelected).length);
            steps.click(shop.button1);
            ByteBuffer bought = sent(steps, 0xC8, 1);
            assertEquals(4, bought.remaining());
            assertEquals(2, bought.getShort(0));
            assertEquals(9001, bought.getShort(2));
            steps.await("the zeny paid and the shop closed", () -> ClientMain.player.zeny == 440 && !shop.rootView.isShown());

            steps.click(choice(steps).findViewById(R.id.button2));
            assertEquals(1, sent(steps, 0xC5, 2).get(4));
            steps.await("what can be sold", () -> shop.rootView.isShown() && items(shop.listAll).length > 0);
            assertEquals("Pick the items to sell", ((TextView) shop.rootView.findViewById(R.id.textView2)).getText().toString());
            assertEquals(5, Arrays.stream(items(shop.listAll)).filter(h -> h.entry.id == 9001).findFirst().orElseThrow().entry.count);
            pick(steps, shop, 9001);
            pick(steps, shop, 9001);
            assertEquals("2", amount(shop.listSelected, 0));
            assertEquals("30 Z", shop.textView1.getText().toString());
            assertEquals("470 Z", shop.textView3.getText().toString());
            assertEquals("OK", shop.button1.getText().toString());
            steps.click(shop.button1);
            ByteBuffer sold = sent(steps, 0xC9, 1);
            assertEquals(2, sold.getShort(2));
            steps.await("the zeny of the sale, the tonics gone", () -> ClientMain.player.zeny == 470 && MiscTest.count(9001) == 3);
            assertEquals("the picks leave the list", 0, shop.listSelected.getChildCount());
            assertEquals("0 Z", shop.textView1.getText().toString());
            assertEquals("the zeny carried now", "470 Z", shop.textView3.getText().toString());
            close(steps, shop);
        } finally {
            steps.close();
        }
    }

    /**
     * The Guide's menu opens the storage, and the inventory with it: its iron ore listed, taken out (0xF5), gone from the
     * list and added to the inventory's (0x0A37); then, the storage empty, the card tapped in the inventory is stored (0xF3), listed in the storage and gone
     * from the inventory.
     */
    @Test
    public void storage() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            GridView stored = openStorage(steps);
            assertEquals(1000, ((ActionEvent) stored.getItemAtPosition(0)).entry.id);
            ItemsTest.tap(stored, 0);
            ByteBuffer out = sent(steps, 0xF5, 1);
            assertEquals(1, out.getShort(0));
            assertEquals(1, out.getInt(2));
            steps.await("the ore taken out, into the inventory", () -> stored.getCount() == 0 && MiscTest.count(1000) == 6);
            GridView carried = steps.activity.hud.inventory.pages.get(0).gridView;
            steps.await("the inventory", () -> carried.isShown() && carried.getChildCount() == 2);
            int card = ((ActionEvent) carried.getItemAtPosition(1)).entry.id == 9301 ? 1 : 0;
            int index = ((ActionEvent) carried.getItemAtPosition(card)).index;
            ItemsTest.tap(carried, card);
            ByteBuffer in = sent(steps, 0xF3, 1);
            assertEquals(index + 2, in.getShort(0));
            assertEquals(1, in.getInt(2));
            steps.await("the card stored and shown", () -> stored.getChildCount() == 1 && carried.getCount() == 1);
            assertEquals("Moth Card", ((TextView) stored.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString());
            close(steps, steps.activity.hud.baseActivity);
            close(steps, steps.activity.hud.otherActivity);
        } finally {
            steps.close();
        }
    }

    /**
     * The cart the player has (0x0121 at map entry): the card's menu in the inventory moves it to the cart (0x0126); the
     * cart page lists it, and its title the cart's new count and weight (0x0121 again); its menu there moves it back
     * (0x0127, answered by 0x0125).
     */
    @Test
    public void cart() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            int index = toCart(steps);
            ByteBuffer moved = sent(steps, 0x126, 1);
            assertEquals(index + 2, moved.getShort(0));
            assertEquals(1, moved.getInt(2));
            InventoryFragment window = steps.activity.hud.inventory;
            GridView carried = window.pages.get(0).gridView;
            GridView cart = window.pages.get(3).gridView;
            steps.await("the card in the cart", () -> cart.getCount() == 1 && carried.getCount() == 1);
            assertEquals(9301, ((ActionEvent) cart.getItemAtPosition(0)).entry.id);
            TextView shown = ((InventoryCartPager) window.pages.get(3)).titleText;
            steps.await("the cart's title", () -> "Num: 1 / 100 Weight: 1 / 800".contentEquals(shown.getText()));
            int inCart = ((ActionEvent) cart.getItemAtPosition(0)).index;
            ItemsTest.swipeTo(steps, 3);
            assertTrue(cart.getChildAt(0).performLongClick());
            AlertDialog back = (AlertDialog) ShadowDialog.getLatestDialog();
            int out = 0;
            while (!"Move to inventory".equals(back.getListView().getAdapter().getItem(out))) {
                out++;
            }
            shadowOf(back).clickOnItem(out);
            ByteBuffer taken = sent(steps, 0x127, 1);
            assertEquals(inCart + 2, taken.getShort(0));
            assertEquals(1, taken.getInt(2));
            steps.await("the card back in the inventory, out of the cart", () -> carried.getCount() == 2 && cart.getCount() == 0);
        } finally {
            steps.close();
        }
    }

    /** The inventory opened and the card's menu there: "Move to cart" chosen. Its inventory index. */
    static int toCart(MapSteps steps) {
        steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
        steps.click(R.id.imageview_inventory);
        GridView carried = steps.activity.hud.inventory.pages.get(0).gridView;
        int card = ((ActionEvent) carried.getItemAtPosition(1)).entry.id == 9301 ? 1 : 0;
        int index = ((ActionEvent) carried.getItemAtPosition(card)).index;
        assertTrue(carried.getChildAt(card).performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        int move = 0;
        while (!"Move to cart".equals(menu.getListView().getAdapter().getItem(move))) {
            move++;
        }
        shadowOf(menu).clickOnItem(move);
        return index;
    }

    /** Game menu BANK: the bank's and the carried zeny shown, 100 deposited (0x9A7, answered by 0x09A8), 30 withdrawn (0x9A9); 999 withdrawn or deposited is refused with the message table's line in the chat. */
    @Test
    public void bank() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the zeny", () -> ClientMain.player.zeny == 500);
            steps.menu("BANK");
            BankView view = steps.activity.hud.base;
            steps.await("the bank", () -> view.root.isShown() && "0 z".contentEquals(view.inBankValue.getText()));
            assertEquals("500 z", view.onHandValue.getText().toString());

            view.zenyEditText.setText("100");
            steps.click(view.depositButton);
            assertEquals(100, sent(steps, 0x9A7, 1).getInt(4));
            steps.await("the deposit", () -> "100 z".contentEquals(view.inBankValue.getText()) && ClientMain.player.zeny == 400);
            view.zenyEditText.setText("30");
            steps.click(view.withdrawButton);
            assertEquals(30, sent(steps, 0x9A9, 1).getInt(4));
            steps.await("the withdrawal", () -> "70 z".contentEquals(view.inBankValue.getText()) && "430 z".contentEquals(view.onHandValue.getText()));
            assertEquals(430, ClientMain.player.zeny);
            view.zenyEditText.setText("999");
            steps.click(view.withdrawButton);
            steps.await("the withdrawal refused", () -> ChatTest.log(steps).contains("The bank does not hold that much zeny."));
            steps.click(view.depositButton);
            steps.await("the deposit refused", () -> ChatTest.log(steps).contains("You do not carry that much zeny."));
            assertEquals("70 z", view.inBankValue.getText().toString());
            steps.click(view.root.findViewById(R.id.button6));
            assertFalse(view.root.isShown());
        } finally {
            steps.close();
        }
    }

    /** The Guide's menu entry Storage, the dialog closed: the storage window with the iron ore. */
    static GridView openStorage(MapSteps steps) {
        steps.await("the units drawn", () -> ClientMain.mapController.screen.actors.size() >= 4 && steps.activity.glView.renderer.viewProjection != null);
        talk(steps, steps.activity.hud.npcDialog);
        steps.click(steps.activity.hud.npcDialog.button);
        choose(steps, 4);
        NpcDialog dialog = steps.activity.hud.npcDialog;
        steps.await("Close", () -> "Close".contentEquals(dialog.button.getText()));
        steps.click(dialog.button);
        GridView stored = ((StorageWindow) steps.activity.hud.baseActivity).gridView;
        steps.await("the storage", () -> stored.isShown() && stored.getCount() == 1);
        return stored;
    }

    /** The Merchant tapped: its Buy/Sell choice. */
    static View choice(MapSteps steps) {
        int talks = MapWalkTest.count(steps, 0x90);
        MapWalkTest.tap(steps, 8, 12);
        View layout = steps.activity.hud.npcBuySell.layout;
        steps.await("the buy/sell choice", () -> MapWalkTest.count(steps, 0x90) > talks && layout.isShown());
        assertEquals(110000002, steps.server.last(0x90).getInt(0));
        return layout;
    }

    /** A tap on the shop's line of this item. */
    static void pick(MapSteps steps, NpcShopActivity shop, int item) {
        ShopItemHolder[] all = items(shop.listAll);
        for (int i = 0; i < all.length; i++) {
            if (all[i].entry.id == item) {
                ItemsTest.tap(shop.listAll, i);
            }
        }
        steps.idle();
    }

    /** A window's close button (X): it goes. */
    static void close(MapSteps steps, BaseActivity window) {
        steps.click(window.rootView.findViewById(R.id.button6));
        assertFalse(window.rootView.isShown());
    }

    /** The last packet of this id once the stand-in has received n of them. */
    static ByteBuffer sent(MapSteps steps, int id, int n) {
        steps.await(n + " of " + Integer.toHexString(id), () -> MapWalkTest.count(steps, id) >= n);
        return steps.server.last(id);
    }

    /** The amount the list's shown row at this place reads. */
    static String amount(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.text_view_amount)).getText().toString();
    }

    static ShopItemHolder[] items(ListView list) {
        ItemAdapter adapter = (ItemAdapter) list.getAdapter();
        return adapter == null ? new ShopItemHolder[0] : adapter.items;
    }

    static void talk(MapSteps steps, NpcDialog dialog) {
        int talks = MapWalkTest.count(steps, 0x90);
        MapWalkTest.tap(steps, 12, 12);
        steps.await("the dialog", () -> MapWalkTest.count(steps, 0x90) > talks && dialog.rootView.isShown() && "Next".contentEquals(dialog.button.getText()));
    }

    /** The menu item chosen by its place in the list the NPC sent. */
    static void choose(MapSteps steps, int item) {
        steps.await("the menu", () -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && shown.isShowing() && shown.getListView() != null && "Tell a number".equals(shown.getListView().getAdapter().getItem(0));
        });
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(item);
        steps.idle();
    }

    static TextView input(MapSteps steps) {
        PositionState box = steps.activity.hud.positionState;
        steps.await("the input box", () -> box.dialog.isShowing());
        return box.dialog.findViewById(R.id.edit_text);
    }

    static String text(NpcDialog dialog) {
        return dialog.textView.getText().toString();
    }
}
