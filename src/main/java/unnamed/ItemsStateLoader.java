/*
 * Packet handler that reads count records from the buffer and, unless told only to consume them,
 * fills the HUD's NPC shop. It builds one item holder per record, sets the title and subtitle from
 * message table entries 187 and 229, hands the holders to the shop and starts it. Any missing
 * dependency along the way (root view, message table, text views, current shop) ends the handler
 * early after a placeholder call, so the later steps are left undone.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class ItemsStateLoader extends PacketHandler {

    public RecordHeader4[] records;

    @Override
    public final void handle(ByteBuffer buf, int count, boolean consume, int available) {
        this.packetId = 198;
        this.records = new RecordHeader4[count];
        for (int i = 0; i < count; ++i) {
            this.records[i] = new RecordHeader4(buf);
        }
        // Records are read before this check, so the buffer advances past count records even when
        // consume is true and nothing else happens.
        if (consume) return;
        NpcShopActivity shop = ClientMain.activity.hud.npcShop;
        View root = shop.rootView;
        if (root == null) {
            new StateHelper().reset();
            return;
        }
        GameActivity ctx = (GameActivity) root.getContext();
        ShopItemHolder[] views = new ShopItemHolder[this.records.length];
        // Mode 1 is set before the holders are built because each holder takes shop.mode when it
        // is created.
        shop.mode = 1;
        int idx = 0;
        while (idx < this.records.length) {
            RecordHeader4 record = this.records[idx];
            // record.flags is used as an index into the names table, so it must lie within that
            // table's range.
            EntryWrapper entry = new EntryWrapper(record.size, -1, LookupTables.names()[record.flags]);
            views[idx] = new ShopItemHolder(ctx, entry, 0, record.id, record.count, 0, shop.mode);
            ++idx;
        }
        TextView title = shop.textView1;
        MessageTableLoader strings = ClientMain.data.tables.messages;
        if (strings == null) {
            new PlaceholderView().setRotation(0.0F);
            return;
        }
        String titleStr = strings.get(187);
        if (title == null) {
            new PlaceholderView().getTranslateY();
            return;
        }
        title.setText(titleStr);
        TextView subtitle = shop.textView2;
        MessageTableLoader strings2 = ClientMain.data.tables.messages;
        if (strings2 == null) {
            new StateHelper().isStateful();
            return;
        }
        String subtitleStr = strings2.get(229);
        if (subtitle == null) {
            Bundle bundle = new Bundle();
            Activity a = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(a, bundle);
            return;
        }
        subtitle.setText(subtitleStr);
        if (shop == null) {
            new CacheCleaner().clean();
            return;
        }
        shop.setShopItems(views);
        BaseActivity current = ClientMain.activity.hud.npcShop;
        if (current == null) {
            new PaintStyle().getStrokeWidth();
            return;
        }
        current.start();
    }
}
