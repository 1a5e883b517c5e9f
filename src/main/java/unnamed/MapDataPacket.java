/*
 * Packet buffer whose id and decoding depend on kind: kind 0 uses id 663 and kind 1 uses 662,
 * while other kinds defer to the superclass. Decoded EntryData items are wrapped one to one as
 * TrackHeader and passed to a different consumer for each kind, unless flag is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MapDataPacket extends ValueBuffer {

    public final int kind;

    public MapDataPacket(int kind) {
        super(5, null);
        this.kind = kind;
    }

    @Override
    public final short getId() {
        switch (kind) {
            case 0: return 663;
            case 1: return 662;
            default: return super.getId();
        }
    }

    @Override
    public final void handle(ByteBuffer buf, int len, boolean flag, int idx) {
        switch (kind) {

            case 0:
                // Kind 0 decodes here rather than in the superclass, building len entries from buf
                // in turn; len 0 gives an empty array.
                value = new EntryData[len];
                for (int i = 0; i < len; ++i) {
                    ((EntryData[]) value)[i] = new EntryData(buf);
                }

                // When flag is false, headers are built in entry order and registered; when flag
                // is true, only value keeps the decoded entries.
                if (!flag) {
                    TrackHeader[] ents = new TrackHeader[((EntryData[]) value).length];
                    for (int i = 0; i < ents.length; i++) {
                        ents[i] = new TrackHeader(((EntryData[]) value)[i]);
                    }
                    EntryRegistry.register(ents);
                }
                break;


            case 1:
                // The cast below relies on the superclass having left an EntryData array in value.
                super.handle(buf, len, flag, idx);

                if (!flag) {
                    TrackHeader[] ents = new TrackHeader[((EntryData[]) value).length];
                    for (int i = 0; i < ents.length; i++) {
                        ents[i] = new TrackHeader(((EntryData[]) value)[i]);
                    }
                    ObjectSection.registerTracks(ents);
                }
                break;


            default:
                // Other kinds follow the same steps as kind 1 but hand the headers to
                // MediaUtils.startHeaders.
                super.handle(buf, len, flag, idx);

                if (!flag) {
                    TrackHeader[] ents = new TrackHeader[((EntryData[]) value).length];
                    for (int i = 0; i < ents.length; i++) {
                        ents[i] = new TrackHeader(((EntryData[]) value)[i]);
                    }
                    MediaUtils.startHeaders(ents);
                }
        }
    }
}
