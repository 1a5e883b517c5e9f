/*
 * Reads a list of barter items from a packet buffer and passes it to the HUD's barter shop. The
 * shop is created the first time a list arrives. When the mode flag is set, the items are read and
 * then discarded.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class BarterPacket extends PacketHandler {

    @Override
    public final short getId() {
        return 2830;
    }

    @Override
    public final void handle(ByteBuffer buf, int size, boolean mode, int offerId) {
        BarterItem[] items = new BarterItem[size];

        // The items are read before the mode check, so the buffer always moves past all size
        // records, even when mode is true; a size of 0 gives an empty array.
        for (int i = 0; i < size; i++) {
            items[i] = new BarterItem(buf, 1);
        }

        if (mode) {
            return;
        }

        GameHud hud = ClientMain.activity.hud;

        // The shop is created lazily here, so the setItems call below always has a target.
        if (hud.barterShop == null) {
            hud.barterShop = new BarterShop();
        }

        BarterShop shop = ClientMain.activity.hud.barterShop;
        if (shop == null) {
            int[] extra = new int[0];
            RecyclerScrollListener state = new RecyclerScrollListener();
            new LinearLayoutManager()._̾͋ͩ(state, extra);
            return;
        }

        shop.setItems(items, false);
    }

}
