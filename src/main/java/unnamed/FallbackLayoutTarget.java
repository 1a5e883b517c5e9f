package unnamed;

public final class FallbackLayoutTarget {
}
