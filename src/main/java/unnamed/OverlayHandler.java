package unnamed;

import java.nio.ByteBuffer;

/** 0x01B3: an NPC's cut-in (picture name[64], place); place 255 takes it away. */
public final class OverlayHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x1B3;
        byte[] name = new byte[64];
        buf.get(name);
        byte place = buf.get();
        if (skip) {
            return;
        }
        BaseActivity overlay = ClientMain.activity.hud.overlay;
        if (place == -1) {
            overlay.hide();
            return;
        }
        ClientMain.spriteLoader.illustBitmap = ClientMain.spriteLoader.loadIllust(CryptoUtil.decode(name, 64, 3));
        overlay.show();
    }
}
