package unnamed;

public final class StrokedPath extends PaintStyle {
}
