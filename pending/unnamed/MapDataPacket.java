package unnamed;

import java.nio.ByteBuffer;

public final class MapDataPacket extends ValueBuffer {

    public final int kind;

    public MapDataPacket(int kind) {
        super(5, null);
        this.kind = kind;
    }

    @Override
    public final short getOpcode() {
        switch (kind) {
            case 0: return 663;
            case 1: return 662;
            default: return super.getOpcode();
        }
    }

    @Override
    public final void parse(ByteBuffer buf, int len, boolean flag, int idx) {
        switch (kind) {

            case 0:
                entries = new EntryData[len];
                for (int i = 0; i < len; ++i) {
                    ((EntryData[]) entries)[i] = new EntryData(buf);
                }

                if (!flag) {
                    TrackHeader[] ents = new TrackHeader[((EntryData[]) entries).length];
                    for (int i = 0; i < ents.length; i++) {
                        ents[i] = new TrackHeader(((EntryData[]) entries)[i]);
                    }
                    EntryRegistry.register(ents);
                }
                break;


            case 1:
                super.parse(buf, len, flag, idx);

                if (!flag) {
                    TrackHeader[] ents = new TrackHeader[((EntryData[]) entries).length];
                    for (int i = 0; i < ents.length; i++) {
                        ents[i] = new TrackHeader(((EntryData[]) entries)[i]);
                    }
                    ObjectSection.link(ents);
                }
                break;


            default:
                super.parse(buf, len, flag, idx);

                if (!flag) {
                    TrackHeader[] ents = new TrackHeader[((EntryData[]) entries).length];
                    for (int i = 0; i < ents.length; i++) {
                        ents[i] = new TrackHeader(((EntryData[]) entries)[i]);
                    }
                    MediaUtils.process(ents);
                }
        }
    }
}
