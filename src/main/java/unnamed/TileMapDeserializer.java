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
    public void handle(ByteBuffer buf, int size, boolean isFlag, int rawLen) {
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

        TreeMap<Integer, ItemWrapper> itemMap = ClientMain.player.counters.entries;
        if(itemMap == null) {
            new StatusSink().post(-5);
            return;
        }
        // Cleared before refilling, so items missing from this packet vanish from the map.
        itemMap.clear();

        for(TileEntry entry : tiles) {
            ItemWrapper item = new ItemWrapper(entry);
            if(ClientMain.player.counters == null) {
                Object o = new Object();
                new CPtr().equals(o);
                return;
            }
            // Equal ids overwrite, so a later duplicate wins.
            ClientMain.player.counters.put(item.id, item);
        }

        if(ClientMain.activity.hud.skills != null) {
            View view = ClientMain.activity.hud.skills.rootView;
            if(view == null) {
                new StatusSink().post(-2);
                return;
            }
            // The skills panel refreshes only while its view is attached to a parent.
            if(view.getParent() != null) {
                if(ClientMain.activity.hud.skills == null) {
                    new ErrorReporter().report();
                    return;
                }
                ClientMain.activity.hud.skills.refresh();
            }
        }

        if(ClientMain.activity.hud == null) {
            new PaintStyle().setTrimPathStart(8e-45F);
            return;
        }
        ClientMain.activity.hud.refresh();
    }
}
