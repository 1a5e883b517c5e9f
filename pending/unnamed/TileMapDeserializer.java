package unnamed;

import android.view.View;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.TreeMap;

import org.keplerproject.luajava.CPtr;

/**
 * Replaces the counters item map with entries read from the buffer and refreshes the HUD.
 */
public final class TileMapDeserializer extends PacketHandler {
    @Override
    public void readBody(ByteBuffer buf, int size, boolean isFlag, int rawLen) {
        this.packetId = 2866;
        // Guards against a huge size; each entry needs at least one byte, so size cannot exceed
        // remaining bytes.
        if(size > buf.remaining()) {
            throw new BufferUnderflowException();
        }
        TileEntry[] tiles = new TileEntry[size];
        // Entries are always parsed so the buffer advances even when isFlag skips applying them.
        for(int i = 0; i < tiles.length; i++) tiles[i] = new TileEntry(buf);
        if(isFlag) return;

        TreeMap<Integer, ItemWrapper> itemMap = ClientMain.state.game.counters.itemMap;
        if(itemMap == null) {
            new StatusSink().post(-5);
            return;
        }
        // Cleared before refilling, so items missing from this packet vanish from the map.
        itemMap.clear();

        for(TileEntry entry : tiles) {
            ItemWrapper item = new ItemWrapper(entry);
            if(ClientMain.state.game.counters == null) {
                Object o = new Object();
                new CPtr().equals(o);
                return;
            }
            // Equal ids overwrite, so a later duplicate wins.
            ClientMain.state.game.counters.put(item.id, item);
        }

        if(ClientMain.ui.hud.skills != null) {
            View view = ClientMain.ui.hud.skills.view;
            if(view == null) {
                new StatusSink().post(-2);
                return;
            }
            // The skills panel refreshes only while its view is attached to a parent.
            if(view.getParent() != null) {
                if(ClientMain.ui.hud.skills == null) {
                    new ErrorReporter().report();
                    return;
                }
                ClientMain.ui.hud.skills.refresh();
            }
        }

        if(ClientMain.ui.hud == null) {
            new PaintStyle().setTrimPathStart(8e-45F);
            return;
        }
        ClientMain.ui.hud.update();
    }
}
