package unnamed;

/** How a listed character looks (kept with its record). */
public final class CharacterAppearance {
}
