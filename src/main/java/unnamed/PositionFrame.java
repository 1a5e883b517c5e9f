package unnamed;

/** A position key of an RSM mesh: frame number (time) and x, y, z. */
public final class PositionFrame {
    public int frameId;
    public long time;
    public float[] position;

    public PositionFrame() {
    }

    public PositionFrame(float[] position) {
        this.position = position;
    }
}
