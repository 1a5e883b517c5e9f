/*
 * Applies an emote update from packet 670 to the state for a client id, creating that state on
 * first sight, then hands the state to the HUD.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class EntityUpdateHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer payload, int length, boolean crypt, int moreMaybe) {
        packetId = 670;

        short clientId;
        short x;
        short y;
        short dir;

        boolean isClick;

        clientId = payload.getShort();
        x = payload.getShort();
        y = payload.getShort();
        dir = payload.getShort();

        isClick = payload.get() != 0;

        // All fields are read before this check, so the payload advances even when the update is
        // ignored.
        if (crypt)
            return;

        final HashMap<Short, EmoteState> array = ClientMain.world.emotes;
        EmoteState state;

        state = array.get(clientId);
        if (state == null) {
            state = new EmoteState();
            array.put(clientId, state);
        }

        final int layer = state.layer;

        state.apply(clientId, layer, x, y, dir, isClick);

        ClientMain.activity.hud.addEmote(state);
    }
}
