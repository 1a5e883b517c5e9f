package unnamed;

public final class MapListener {
}
