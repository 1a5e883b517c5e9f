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
}
