/*
 * A CacheFile built with a fixed width and height and given one action holding one frame with one
 * synced layer. After that structure is set up, the first point of the first state's first frame
 * is scaled by 2.5 on both axes and its rotation is set to -110.
 */
package unnamed;

public final class SizedLayout extends CacheFile {
    public int width;
    public int height;

    public SizedLayout(int w, int h, boolean centered, boolean bordered) {
        super(null, null, true, centered, bordered, true, w, h);
        setup();
        this.data.states[0].frames[0].points[0].scaleX = 2.5f;
        this.data.states[0].frames[0].points[0].scaleY = 2.5f;
        this.data.states[0].frames[0].points[0].rotation = -110;
        this.width = w;
        this.height = h;
    }

    /** A layout of one action with one frame showing image 0. */
    public final void setup() {
        ActAction action = new ActAction();
        ActFrame frame = new ActFrame(action);
        ActLayer layer = new ActLayer();
        layer.sync();
        frame.setLayers(new ActLayer[]{layer});
        action.setFrames(new ActFrame[]{frame});
        data.setActions(new ActAction[]{action});
    }
}
