package unnamed;

/** Marks a constructor overload apart from others of the same parameter types; never instantiated. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
