package unnamed;

/** How a character looks in the select screen (nothing kept yet). */
public final class AppearanceState {
}
