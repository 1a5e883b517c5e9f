package unnamed;

/** The ground settings of an RSW file: water level and type. */
public final class RswGround {
    public final RswParser parser;
    public float waterLevel;
    public int waterType;

    public RswGround(RswParser parser) {
        this.parser = parser;
    }
}
