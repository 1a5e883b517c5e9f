package unnamed;

/** A grid of 2^depthX by 2^depthY slots. */
public abstract class SlotPoolBase {
    public final int depthX;
    public final int depthY;

    public SlotPoolBase(int depthX, int depthY) {
        this.depthX = depthX;
        this.depthY = depthY;
    }
}
