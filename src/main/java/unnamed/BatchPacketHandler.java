/*
 * Parses a batch of len item records from the packet buffer and, unless isValid is set, stores
 * each one in the player's counters keyed by its id. It then refreshes the skills panel and the
 * HUD. Every record is read before the isValid check, so parsing happens even when nothing is
 * applied.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class BatchPacketHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int len, boolean isValid, int unused) {
        packetId = 0x10F;

        PacketHeader2[] headers = new PacketHeader2[len];

        // Each record is built from buf with argument 1. With len 0 the array is empty, but the
        // HUD refresh below still runs.
        for (int i = 0; i < len; i++) {
            headers[i] = new PacketHeader2(buf, 1);
        }

        if (isValid) return;

        for (int i = 0; i < len; i++) {
            var itemWrapper = new ItemWrapper(headers[i]);
            var set = ClientMain.player.counters;
            var id = itemWrapper.id;

            if (set == null) {
                new ShortPair().reset();
                return;
            }

            // The key comes from the wrapper's id, not the loop index.
            set.put(id, itemWrapper);
        }

        var f = ClientMain.activity.hud.skills;

        if (f != null) {
            var view = f.rootView;

            if (view == null) {
                new LinearLayoutManager()._͈̤̝(true);
                return;
            }

            // The skills panel is refreshed only while its root view has a parent.
            if (view.getParent() != null) {
                var fragment = ClientMain.activity.hud.skills;
                if (fragment == null) {
                    new ErrorHandler().log();
                    return;
                }

                fragment.refresh();
            }
        }

        var hud = ClientMain.activity.hud;
        if (hud == null) {
            new PacketData().send();
            return;
        }

        hud.refresh();
    }
}
