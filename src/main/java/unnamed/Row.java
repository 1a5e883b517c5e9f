package unnamed;

/** A row of items. */
public final class Row {
}
