package unnamed;

/** Rules of the current map's movement. */
public final class MapRules {
    public boolean allowDiagonal = true;
}
