package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public final class VendingTest {
    /** Mira's sign board over her; a tap on it lists her goods in the shop window; a tonic bought moves it and its zeny. */
    @Test
    public void othersShop() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.await("Mira's sign board", () -> ClientMain.mapController.find(TradeTest.MIRA) != null
                    && ClientMain.mapController.find(TradeTest.MIRA).animator != null
                    && ClientMain.mapController.find(TradeTest.MIRA).animator.target != null);
            Animator2 board = ClientMain.mapController.find(TradeTest.MIRA).animator;
            assertEquals("Tonics for sale", ((TextView) board.layout.getChildAt(0)).getText().toString());
            steps.click(board.layout);
            assertEquals(TradeTest.MIRA, NpcTest.sent(steps, 0x130, 1).getInt(0));

            NpcShopActivity shop = steps.activity.hud.npcShop;
            steps.await("her goods", () -> shop.rootView.isShown() && NpcTest.items(shop.listAll).length == 1);
            NpcTest.pick(steps, shop, 9001);
            NpcTest.pick(steps, shop, 9001);
            assertEquals("50 Z", shop.textView1.getText().toString());
            steps.click(shop.button1);
            ByteBuffer bought = NpcTest.sent(steps, 0x801, 1);
            assertEquals(TradeTest.MIRA, bought.getInt(0));
            assertEquals(2, bought.getShort(8));
            steps.await("the tonics and the zeny", () -> ClientMain.player.zeny == 450 && ClientMain.player.entries.values().stream()
                    .anyMatch(e -> e.id == 9001 && e.count == 5));
        } finally {
            steps.close();
        }
    }

    /**
     * The vending skill used from the skill window: the stand-in's 0x012D opens the own shop's window with its three
     * empty slots; Open with no item in them is refused.
     */
    @Test
    public void ownShop() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            steps.click(R.id.imageview_skills);
            SkillsFragment window = steps.activity.hud.skills;
            HotspotList list = window.getSkillAdapter();
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getView(i, null, window.listView);
                if ("VENDING".equals(((TextView) row.findViewById(R.id.textView1)).getText().toString())) {
                    steps.click(row);
                }
            }
            steps.click(steps.activity.hud.skillDetail.rootView.findViewById(R.id.button1));
            assertEquals(41, NpcTest.sent(steps, 0x113, 1).getShort(2));
            VendingController shop = steps.activity.hud.vending;
            steps.await("the own shop's window", () -> shop.isViewAttached() && shop.listView.getCount() == 3);
            assertEquals(ClientMain.data.tables.messages.getMessage(225), shop.titleText.getText().toString());
            shop.searchInput.setText("Tester's goods");
            steps.click(shop.submitButton);
            assertEquals("Please specify at least one item for sell", ShadowToast.getTextOfLatestToast());
        } finally {
            steps.close();
        }
    }
}
