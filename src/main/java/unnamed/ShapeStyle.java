package unnamed;

public final class ShapeStyle extends PaintStyle {
}
