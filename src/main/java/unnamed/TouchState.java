package unnamed;

/**
 * One action of a sprite's animation (eight per motion, one per direction): its frames under the names
 * the callers use, its frame delay ({@code zoom}, in 25 ms ticks) and frame count ({@code size}).
 */
public class TouchState {
    public SectorData[] sectors = new SectorData[0];
    public SectorData[] entries = sectors;
    public SectorData[] slots = sectors;
    public int size;
    public float zoom = 4f;
}
