package unnamed;

/** The map the player is on: its name (the rsw/gnd/gat base name). */
public final class MapInfo {
    public String map;
}
