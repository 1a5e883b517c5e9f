package unnamed;

/** The guild's positions, one line each. */
public final class PositionsAdapter extends RowAdapter {
}
