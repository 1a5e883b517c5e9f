package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class VendingTest {
    /** Mira's sign board over her; a tap on it lists her goods in the shop window; four tonics picked show her stock left and the picks; bought, they move with their zeny, which the window shows; her last one bought once the zeny went to the bank is refused. */
    @Test
    public void othersShop() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("Mira's sign board", () -> ClientMain.mapController.find(TradeTest.MIRA) != null
                    && ClientMain.mapController.find(TradeTest.MIRA).animator != null
                    && ClientMain.mapController.find(TradeTest.MIRA).animator.target != null);
            Animator2 board = ClientMain.mapController.find(TradeTest.MIRA).animator;
            assertEquals("Tonics for sale", ((TextView) board.panelView).getText().toString());
            steps.click(board.panelView);
            assertEquals(TradeTest.MIRA, NpcTest.sent(steps, 0x130, 1).getInt(0));

            NpcShopActivity shop = steps.activity.hud.npcShop;
            steps.await("her goods", () -> shop.rootView.isShown() && NpcTest.items(shop.listAll).length == 1);
            for (int i = 0; i < 4; i++) {
                NpcTest.pick(steps, shop, 9001);
            }
            assertEquals("her stock left", "1", NpcTest.amount(shop.listAll, 0));
            assertEquals("the picks", "4", NpcTest.amount(shop.listSelected, 0));
            assertEquals("100 Z", shop.textView1.getText().toString());
            steps.click(shop.button1);
            ByteBuffer bought = NpcTest.sent(steps, 0x801, 1);
            assertEquals(TradeTest.MIRA, bought.getInt(0));
            assertEquals(4, bought.getShort(8));
            steps.await("the tonics and the zeny", () -> ClientMain.player.zeny == 400 && ClientMain.player.entries.values().stream()
                    .anyMatch(e -> e.id == 9001 && e.count == 7));
            assertEquals("the zeny carried now", "400 Z", shop.textView3.getText().toString());

            // Her last tonic picked, then the zeny put in the bank: she refuses the purchase (0x0135, too few zeny).
            NpcTest.pick(steps, shop, 9001);
            steps.menu("BANK");
            BankView bank = steps.activity.hud.base;
            bank.zenyEditText.setText("390");
            steps.click(bank.depositButton);
            steps.await("the deposit", () -> ClientMain.player.zeny == 10);
            steps.click(bank.root.findViewById(R.id.button6));
            steps.click(shop.button1);
            NpcTest.sent(steps, 0x801, 2);
            steps.await("her refusal", () -> ChatTest.log(steps).contains("Insufficient Zeny"));
            assertEquals("her tonic listed again", "1", NpcTest.amount(shop.listAll, 0));
            assertTrue(ClientMain.player.entries.values().stream().anyMatch(e -> e.id == 9001 && e.count == 7));
        } finally {
            steps.close();
        }
    }

    /**
     * The card moved to the cart first; the vending skill used from the skill window: the stand-in's 0x012D opens the
     * own shop's window with its three empty slots and turns the inventory to the cart; Open with no item in them is
     * refused. The card tapped in the cart goes into the shop; its line's Price button opens the price box, whose price
     * the line shows; Open sends 0x01B2 and the stand-in's 0x0136 shows the shop open, with its sign board over the
     * player. The window's X closes the shop (0x012E): the board goes, the card shows in the cart again.
     */
    @Test
    public void ownShop() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            NpcTest.toCart(steps);
            GridView cart = steps.activity.hud.inventory.pages.get(3).gridView;
            steps.await("the card in the cart", () -> cart.getCount() == 1);
            int index = ((ActionEvent) cart.getItemAtPosition(0)).index;

            steps.click(R.id.imageview_skills);
            ListView skills = steps.activity.hud.skills.listView;
            steps.await("the skills", () -> skills.getChildCount() == 5);
            for (int i = 0; i < skills.getChildCount(); i++) {
                if ("VENDING".equals(((TextView) skills.getChildAt(i).findViewById(R.id.textView1)).getText().toString())) {
                    assertTrue(skills.performItemClick(skills.getChildAt(i), i, i));
                    steps.idle();
                }
            }
            steps.click(steps.activity.hud.skillDetail.rootView.findViewById(R.id.button1));
            assertEquals(41, NpcTest.sent(steps, 0x113, 1).getShort(2));
            VendingController shop = steps.activity.hud.vending;
            steps.await("the own shop's window", () -> shop.isViewAttached() && shop.listView.getChildCount() == 3);
            assertEquals("Shop", shop.titleText.getText().toString());
            assertTrue("the cart shows", cart.isShown());
            assertTrue("the name box shows", shop.searchInput.isShown() && shop.searchInput.getWidth() > 100);
            shop.searchInput.setText("Tester's goods");
            steps.click(shop.submitButton);
            assertEquals("Please specify at least one item for sell", ShadowToast.getTextOfLatestToast());

            assertTrue(cart.performItemClick(cart.getChildAt(0), 0, 0));
            steps.await("the card in the shop", () -> cart.getCount() == 0 && shop.listView.getChildCount() > 0
                    && "Moth Card".equals(shown(shop, R.id.text_view_name)));
            Button price = shop.listView.getChildAt(0).findViewById(R.id.button1);
            assertEquals("Price", price.getText().toString());
            steps.click(price);
            InputDialog box = ((CounterItem) shop.listView.getItemAtPosition(0)).priceDialog;
            assertEquals("Change item price", box.textView.getText().toString());
            box.editText.setText("1500");
            steps.click(box.button);
            assertEquals("1,500 Z", shown(shop, R.id.text_view_price));
            steps.click(shop.submitButton);
            ByteBuffer open = NpcTest.sent(steps, 0x1B2, 1);
            assertEquals("Tester's goods", MapSteps.text(open, 80));
            assertEquals(1, open.get(80));
            assertEquals(index + 2, open.getShort(81));
            assertEquals(1, open.getShort(83));
            assertEquals(1500, open.getInt(85));

            steps.await("the shop open", () -> "You have successfully opened a vending shop! ^^".equals(ShadowToast.getTextOfLatestToast())
                    && shop.listView.getChildCount() == 1);
            assertEquals("Shop : Tester's goods", shop.titleText.getText().toString());
            assertFalse(shop.submitButton.isShown());
            assertEquals("Moth Card", shown(shop, R.id.text_view_name));
            assertEquals("1", shown(shop, R.id.text_view_amount));
            assertEquals("1,500 Z", shown(shop, R.id.text_view_price));
            BoardScreen own = ClientMain.mapController.find(ClientMain.accountId);
            steps.await("the sign board over the player", () -> own.animator != null && own.animator.target != null);
            assertEquals("Tester's goods", ((TextView) own.animator.panelView).getText().toString());

            steps.click(shop.rootView.findViewById(R.id.button6));
            NpcTest.sent(steps, 0x12E, 1);
            steps.await("the board taken down", () -> own.animator.target == null);
            assertFalse(shop.isViewAttached());
            assertEquals("the card back in the cart", 1, cart.getCount());
        } finally {
            steps.close();
        }
    }

    /**
     * Mira's buying store (standin.buy): her sign board, tapped, asks for her list (0x0817): the window lists what she
     * buys at what price (all three rows whole) and the player's tonics, sabre and vest (whole); Amount checked, a tap on the
     * tonics asks how many, Sell sends them (0x0819), and the stand-in's 0x081C takes them out of the inventory with the chat's word of
     * the sale, and out of what she wants with her zeny; 0x00B1 brings the zeny, which the window shows.
     */
    @Test
    public void sellToBuyingStore() throws Exception {
        System.setProperty("standin.buy", "9001:2:40,9101:1:100,9201:1:60");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("Mira's sign board", () -> ClientMain.mapController.find(TradeTest.MIRA) != null
                    && ClientMain.mapController.find(TradeTest.MIRA).animator != null
                    && ClientMain.mapController.find(TradeTest.MIRA).animator.target != null);
            Animator2 board = ClientMain.mapController.find(TradeTest.MIRA).animator;
            assertEquals("Buying tonics", ((TextView) board.panelView).getText().toString());
            MapWalkTest.tap(steps, 12, 8);
            steps.await("her name", () -> "Mira".equals(ClientMain.mapController.find(TradeTest.MIRA).sprite.getBattleSprite().name));
            steps.click(board.panelView);
            assertEquals(TradeTest.MIRA, NpcTest.sent(steps, 0x817, 1).getInt(0));

            ItemListActivity store = steps.activity.hud.itemList;
            steps.await("her list", () -> store.isViewAttached() && store.listView.getChildCount() == 3 && store.listView5.getChildCount() == 3);
            assertEquals("Buying store - Mira", store.titleView.getText().toString());
            assertEquals("Mint Tonic", ((TextView) store.listView.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString());
            assertTrue("her third row whole", store.listView.getChildAt(2).getBottom() <= store.listView.getHeight());
            assertTrue("the vest whole", store.listView5.getChildAt(2).getBottom() <= store.listView5.getHeight());
            assertEquals("Zeny 500 Z", store.scoreView.getText().toString());
            TradeTest.tap(steps, store.rootView.findViewById(R.id.checkBox1));
            assertTrue(store.checkBox.isChecked());
            assertTrue(store.listView5.performItemClick(store.listView5.getChildAt(0), 0, 0));
            steps.idle();
            assertTrue("the stack's amount asked", store.dialog.rootView.isShown());
            assertEquals("Mint Tonic: Amount to sell", store.dialog.textView.getText().toString());
            store.dialog.editText.setText("2");
            steps.click(store.dialog.button);
            steps.await("the pick", () -> store.listView6.getChildCount() == 1);
            assertEquals("Zeny 80 Z", store.zenyLabel.getText().toString());
            assertEquals("580 Z", store.zenyAfterLabel.getText().toString());
            assertEquals("one tonic left to sell", "1 ea", ((TextView) store.listView5.getChildAt(0).findViewById(R.id.text_view_amount)).getText().toString());
            int index = ((ListItem) store.listView6.getItemAtPosition(0)).rank;
            steps.click(store.rootView.findViewById(R.id.button1));
            ByteBuffer sold = NpcTest.sent(steps, 0x819, 1);
            assertEquals(TradeTest.MIRA, sold.getInt(0));
            assertEquals(index + 2, sold.getShort(8));
            assertEquals(9001, sold.getShort(10));
            assertEquals(2, sold.getShort(12));
            steps.await("the sale", () -> ClientMain.player.zeny == 580 && ClientMain.player.entries.get(index).count == 1);
            assertTrue(ChatTest.log(steps).contains("Sold Mint Tonic x 2 for 80 Z."));
            assertEquals("the zeny carried now", "580 Z", store.zenyAfterLabel.getText().toString());
            assertEquals("she wants no more tonics", "0 ea", ((TextView) store.listView.getChildAt(0).findViewById(R.id.text_view_amount)).getText().toString());
            assertEquals("Zeny 420 Z", store.scoreView.getText().toString());
        } finally {
            System.clearProperty("standin.buy");
            steps.close();
        }
    }

    /**
     * The buying store skill (standin.buyingSkill) used: 0x0810 opens the window in its buying mode; the tonic tapped in
     * the inventory goes into it, its amount typed in the box a tap on it opens, its price in the Price box; Open sends
     * 0x0811 with the title, the zeny to spend and the item, and the stand-in's 0x0813 shows the store open, its sign
     * board over the player (0x0814). Mira, whispered "sell", sells it two tonics: they come (0x0A37) and the zeny left to
     * spend shows (0x081B); all it wanted bought (0x081A 4), the store closes (0x0815): the board goes.
     */
    @Test
    public void ownBuyingStore() throws Exception {
        System.setProperty("standin.buyingSkill", "1");
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
            steps.click(R.id.imageview_skills);
            ListView skills = steps.activity.hud.skills.listView;
            steps.await("the skills", () -> skills.getChildCount() == 5);
            for (int i = 0; i < skills.getChildCount(); i++) {
                if ("BUYING_STORE".equals(((TextView) skills.getChildAt(i).findViewById(R.id.textView1)).getText().toString())) {
                    assertTrue(skills.performItemClick(skills.getChildAt(i), i, i));
                    steps.idle();
                }
            }
            steps.click(steps.activity.hud.skillDetail.rootView.findViewById(R.id.button1));
            VendingController store = steps.activity.hud.vending;
            steps.await("the buying store's window", () -> store.isViewAttached() && store.listView.getChildCount() == 3);
            assertEquals("Buying store", store.titleText.getText().toString());
            assertTrue("the zeny box shows", store.countInput.isShown());
            steps.click(R.id.imageview_inventory);
            GridView carried = steps.activity.hud.inventory.pages.get(0).gridView;
            steps.await("the inventory", () -> carried.isShown() && carried.getChildCount() == 2);
            int tonic = ((ActionEvent) carried.getItemAtPosition(0)).entry.id == 9001 ? 0 : 1;
            assertTrue(carried.performItemClick(carried.getChildAt(tonic), tonic, tonic));
            steps.await("the tonic in the store", () -> store.listView.getChildCount() > 0 && "Mint Tonic".equals(shown(store, R.id.text_view_name)));
            CounterItem line = (CounterItem) store.listView.getItemAtPosition(0);
            steps.click(store.listView.getChildAt(0).findViewById(R.id.include1));
            assertEquals("Change item amount", line.dialog.textView.getText().toString());
            line.dialog.editText.setText("2");
            steps.click(line.dialog.button);
            steps.click(store.listView.getChildAt(0).findViewById(R.id.button1));
            line.priceDialog.editText.setText("20");
            steps.click(line.priceDialog.button);
            store.searchInput.setText("Tester buys");
            store.countInput.setText("100");
            steps.click(store.submitButton);
            ByteBuffer open = NpcTest.sent(steps, 0x811, 1);
            assertEquals(100, open.getInt(0));
            assertEquals("Tester buys", MapSteps.text(open.position(5), 80));
            assertEquals(9001, open.getShort(85));
            assertEquals(2, open.getShort(87));
            assertEquals(20, open.getInt(89));

            steps.await("the store open", () -> "You have successfully opened a buying store! ^^".equals(ShadowToast.getTextOfLatestToast())
                    && store.listView.getChildCount() == 1);
            assertEquals("Buying store : Tester buys", store.titleText.getText().toString());
            assertEquals("Zeny left: 100", store.countInput.getText().toString());
            assertEquals("2", shown(store, R.id.text_view_amount));
            assertEquals("20 Z", shown(store, R.id.text_view_price));
            BoardScreen own = ClientMain.mapController.find(ClientMain.accountId);
            steps.await("the sign board over the player", () -> own.animator != null && own.animator.target != null);
            assertEquals("Tester buys", ((TextView) own.animator.panelView).getText().toString());

            int tonics = MiscTest.count(9001);
            steps.click(R.id.textview_chat);
            steps.type(R.id.edittext_dst, "Mira");
            steps.type(R.id.edittext_chat, "sell");
            ChatTest.enter(steps);
            steps.await("her sale", () -> MiscTest.count(9001) == tonics + 2 && ClientMain.player.zeny == 460);
            assertEquals("Zeny left: 60", store.countInput.getText().toString());
            steps.await("the store closed", () -> ChatTest.log(steps).contains("Everything wanted was bought.") && MapWalkTest.count(steps, 0x815) == 1);
            steps.await("the board taken down", () -> own.animator.target == null);
        } finally {
            System.clearProperty("standin.buyingSkill");
            steps.close();
        }
    }

    /** The text of that view in the shop's first shown line. */
    static String shown(VendingController shop, int id) {
        return ((TextView) shop.listView.getChildAt(0).findViewById(id)).getText().toString();
    }
}
