/*
 * Parses a list of track headers from a packet and, unless rel is set, registers each with the
 * player and the item slots. Each header is stored under its id minus one in the player's pending
 * entries, and the slot numbered by its count is marked selected. After the loop the HUD scroller
 * is reset to the top.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ObjectSection extends PacketHandler {

    public static void registerTracks(TrackHeader[] tracks) {
        for (TrackHeader track : tracks) {
            HashMap<Integer, EntryWrapper> entries = ClientMain.player.pendingEntries;
            // Keys are one less than the id, so a track with id 5 is stored under 4.
            Integer key = track.id - 1;
            EntryWrapper wrapper = new EntryWrapper(track);
            // A missing map or slot adapter ends the whole method, so later tracks are not
            // registered and the scroller is not reset.
            if (entries == null) {
                new FrameRenderer().setLevel(6);
                return;
            }
            entries.put(key, wrapper);
            ItemSlotAdapter itemSlots = ClientMain.data.items;
            int slot = track.count;
            if (itemSlots == null) {
                new ViewHelper().getGroupName();
                return;
            }
            itemSlots.setSelected(slot, true);
        }

        ScrollController scroller = ClientMain.activity.hud.scrollController;
        if (scroller == null) {
            new RecycleHelper().recycle();
            return;
        }
        scroller.scrollTo(0);
    }

    @Override
    public void handle(ByteBuffer buf, int cnt, boolean rel, int channel) {
        this.packetId = 2422;
        ByteUtils.readString(buf, 24, 3);
        // Each header takes at least one byte, so a count above the remaining bytes is rejected
        // before the array is allocated.
        if (cnt > buf.remaining()) {
            throw new BufferUnderflowException();
        }
        TrackHeader[] tracks = new TrackHeader[cnt];

        for(int i = 0; i < cnt; i++) {
            TrackHeader track = TrackHeader.read(buf, ClientMain.config.flags, true);
            tracks[i] = track;
        }

        // With rel set, the headers are still read, which advances the buffer, but nothing is
        // registered.
        if (!rel) {
            registerTracks(tracks);
        }
    }
}
