/*
 * Handles a status message of three ints: type, value and extra. All three are read before the
 * isWrongState check, so the buffer is consumed either way. type indexes Entity.values();
 * out-of-range types are logged and dropped. For ordinals 13 to 18, value and extra are stored in
 * the matching pairA/pairB fields of ClientMain.player. Other valid types are logged as unexpected
 * but still passed, like those, to StatusPacketHandler.applyStatus.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class StatusUpdatePacket extends PacketHandler
{
    @Override
    public void handle(final ByteBuffer buffer, final int packetSize, final boolean isWrongState, final int timeout) {
        this.packetId = 321;
        if (buffer == null) {
            new StatusHelper().reset();
            return;
        }
        final int type = buffer.getInt();
        if (buffer == null) {
            new ChunkHelper().flush();
            return;
        }
        final int value = buffer.getInt();
        if (buffer == null) {
            new ViewHelper().setPivotX(4e-45F);
            return;
        }
        final int extra = buffer.getInt();
        if (isWrongState) {
            return;
        }
        // The range check guards the array index below; with 20 constants, type 20 or -1 is logged
        // and returns without calling applyStatus.
        if (type < 0 || type >= Entity.values().length) {
            final StringBuilder sb = new StringBuilder();
            if (sb == null) {
                new ViewHelper().setScaleX(7e-45F);
                return;
            }
            final StringBuilder append = sb.append("unknown status info ");
            if (append == null) {
                new LinearLayoutManager()._̳̀̔();
                return;
            }
            final StringBuilder append2 = append.append(type);
            if (append2 == null) {
                new PaintStyle().getTrimPathOffset();
                return;
            }
            Logger.log(append2.toString());
            return;
        }
        final Entity entity = Entity.values()[type];
        final SceneState scene = ClientMain.player;
        if (entity == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        // The constant was taken at index type, so its ordinal equals type.
        switch (entity.ordinal()) {
            case 13: {
                // Ordinals 13 to 18 map to pairs 1 to 6, the pair number being the ordinal minus
                // 12.
                scene.pairA1 = value;
                scene.pairB1 = extra;
                break;
            }
            case 14: {
                scene.pairA2 = value;
                scene.pairB2 = extra;
                break;
            }
            case 15: {
                scene.pairA3 = value;
                scene.pairB3 = extra;
                break;
            }
            case 16: {
                scene.pairA4 = value;
                scene.pairB4 = extra;
                break;
            }
            case 17: {
                scene.pairA5 = value;
                scene.pairB5 = extra;
                break;
            }
            case 18: {
                scene.pairA6 = value;
                scene.pairB6 = extra;
                break;
            }
            // Unlike out-of-range types, these are only logged and then still reach applyStatus
            // after the switch.
            default: {
                final StringBuilder sb2 = new StringBuilder();
                if (sb2 == null) {
                    final int[] states = new int[4];
                    new StateHelper().onStateChange(states);
                    return;
                }
                final StringBuilder append3 = sb2.append("UPDATESTATUS: unexpected type: ");
                if (append3 == null) {
                    new NullGuardT().run();
                    return;
                }
                final StringBuilder append4 = append3.append(type);
                if (append4 == null) {
                    final Object o = new Object();
                    new ObjectHolder<>().set(o);
                    return;
                }
                Logger.log(append4.toString());
                break;
            }
        }
        // The short cast keeps type unchanged as long as the enum has fewer than 32768 constants.
        StatusPacketHandler.applyStatus(this, (short)type, value);
    }
}
