package unnamed;

/** Kinds of ground skill units. */
public enum ZoneType {
    WZ_NONE, WZ_ICEWALL
}
