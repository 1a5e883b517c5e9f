package unnamed;

/** One frame of an ACT action: its layers (also named {@code points}), anchors and sound event (-1: none). */
public final class ActFrame extends SectorData {
    public ActLayer[] layers = new ActLayer[0];
    public ActLayer[] points = layers;
    public int eventId = -1;

    public ActFrame(TouchState action) {
        super(action);
    }

    public void setLayers(ActLayer[] layers) {
        this.layers = this.points = layers;
        this.chunks = layers;
        this.count = layers.length;
    }
}
