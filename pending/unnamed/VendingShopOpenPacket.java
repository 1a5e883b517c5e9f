package unnamed;

import android.view.View;
import android.widget.Toast;

import java.nio.ByteBuffer;

public final class VendingShopOpenPacket extends PacketHandler {
    @Override
    public final void read(ByteBuffer buffer, int length, boolean skip, int version) {
        opcode = 310;
        buffer.getInt();
        if (length < 0 || length > buffer.remaining())
            return;
        PacketBody[] bodies = new PacketBody[length];
        for (int i = 0; i < length; i++)
            bodies[i] = new PacketBody(buffer);
        if (skip)
            return;
        EntryWrapper[] entries = new EntryWrapper[length];
        int[] slots = new int[length];
        int[] ordinals = new int[length];
        for (int i = 0; i < length; i++) {
            PacketBody body = bodies[i];
            if (body.index < 0 || body.index >= PacketSupport.names().length)
                return;
            entries[i] = new EntryWrapper(
                    body.id, body.x, body.y,
                    PacketSupport.names()[body.index], body.flagA != 0,
                    body.flagB != 0, false, 0, 0, 0,
                    body.count, 0, body.extra);
            slots[i] = bodies[i].slot;
            ordinals[i] = bodies[i].pos - 2;
        }
        VendingController vending = ClientMain.ui.hud.vending;
        vending.visible = true;
        vending.shopPanel.setVisibility(View.INVISIBLE);
        vending.priceInput.setVisibility(View.INVISIBLE);
        String prompt = new StringBuilder().append(ClientMain.taskQueue.loader.messages.getMessage(227))
                .append(" : ").append(vending.priceInput.getText()).toString();
        vending.titleView.setText(prompt);
        vending.refresh();
        vending.setSlotCount(length);
        for (int i = 0; i < length; i++)
            vending.addSlot(new ActionEvent(entries[i], ordinals[i]), entries[i].slot, slots[i]);
        Toast.makeText(ClientMain.ui, "You have successfully opened a vending shop! ^^", Toast.LENGTH_LONG).show();
    }
}
