package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

/** 0x00B7: an NPC's menu (npc id, the items joined by ':'); the item chosen is answered by DialogState. */
public final class MenuHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0xB7;
        int id = buf.getInt();
        byte[] bytes = new byte[length];
        buf.get(bytes);
        if (skip) {
            return;
        }
        GameHud hud = ClientMain.activity.hud;
        DialogState state = new DialogState();
        state.code = id;
        state.host.primary = hud.npcDialog;
        state.host.secondary = hud.overlay;
        String[] items = CryptoUtil.decode(bytes, length, 3).split(":");
        state.pendingDialog = new AlertDialog.Builder(ClientMain.activity).setItems(items, state)
                .setOnCancelListener(new CancelListener2(state, 1)).show();
    }
}
