/*
 * Handles packet 310, which lists the items of a newly opened vending shop. It parses length
 * bodies and turns each into an EntryWrapper with a slot id and an ordinal. It then puts the
 * vending controller in its confirmed state, hides the search input and submit button, and titles
 * it with message 227 plus the search text. Last, it fills the list and adjusts each row.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.nio.ByteBuffer;

public final class VendingShopOpenPacket extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int version) {
        packetId = 310;
        // The leading int is consumed and discarded.
        buffer.getInt();
        // length counts bodies and is rejected if negative or above the remaining bytes, which
        // bounds the array sizes below.
        if (length < 0 || length > buffer.remaining())
            return;
        PacketBody[] bodies = new PacketBody[length];
        for (int i = 0; i < length; i++)
            bodies[i] = new PacketBody(buffer);
        // Bodies are parsed before the skip check, so the buffer is consumed either way.
        if (skip)
            return;
        EntryWrapper[] entries = new EntryWrapper[length];
        int[] slots = new int[length];
        int[] ordinals = new int[length];
        for (int i = 0; i < length; i++) {
            PacketBody body = bodies[i];
            // An unknown type aborts the whole packet before the controller is touched.
            if (body.type < 0 || body.type >= PacketSupport.names().length)
                return;
            entries[i] = new EntryWrapper(
                    body.length, body.count, body.extra,
                    PacketSupport.names()[body.type], body.status != 0,
                    body.mode != 0, false, 0, 0, 0,
                    body.payload, 0, body.readerB);
            slots[i] = bodies[i].id;
            // flags is offset by 2, e.g. flags 5 gives ordinal 3.
            ordinals[i] = bodies[i].flags - 2;
        }
        VendingController vending = ClientMain.activity.hud.vending;
        vending.confirmed = true;
        vending.submitButton.setVisibility(View.INVISIBLE);
        vending.searchInput.setVisibility(View.INVISIBLE);
        String prompt = new StringBuilder().append(ClientMain.data.tables.messages.getMessage(227))
                .append(" : ").append(vending.searchInput.getText()).toString();
        vending.titleText.setText(prompt);
        vending.refresh();
        // The list is sized before the per-item adjustItem calls fill it.
        vending.fillList(length);
        for (int i = 0; i < length; i++)
            vending.adjustItem(new ActionEvent(entries[i], ordinals[i]), entries[i].count, slots[i]);
        Toast.makeText(ClientMain.activity, "You have successfully opened a vending shop! ^^", Toast.LENGTH_LONG).show();
    }
}
