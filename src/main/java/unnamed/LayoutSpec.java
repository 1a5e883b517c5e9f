package unnamed;

public final class LayoutSpec {
}
