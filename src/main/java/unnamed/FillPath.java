package unnamed;

public final class FillPath extends PaintStyle {
}
