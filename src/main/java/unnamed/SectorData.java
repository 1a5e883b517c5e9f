/*
 * Holds one sector's grid positions, chunks, count and links, tied to a fixed touch state; only
 * links is allocated here, with 12 entries.
 */
package unnamed;

public class SectorData {
    public GridPosition[] positions;
    public Chunk[] chunks;
    public int count;
    public short[] links;
    public final TouchState touchState;

    public SectorData(TouchState state) {
        this.touchState = state;
        this.links = new short[12];
    }
}
