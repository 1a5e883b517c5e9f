package unnamed;

public final class LayoutRequest {
}
