package unnamed;

/** A light of the map (from its RSW light): centre and radius; a timed one lasts {@code lifetime} ms from its start. */
public final class LightSource {
    public final RswLight light;
    public FloatArrayHolder bounds;
    public float radius;
    public long startTime;
    public long lifetime;
    public boolean expired;

    public LightSource(RswLight light) {
        this.light = light;
        this.bounds = new FloatArrayHolder(light.color.clone());
        this.radius = light.lightSize;
    }

    public void expire() {
        expired = true;
    }
}
