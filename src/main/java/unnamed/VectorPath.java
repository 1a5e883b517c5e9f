package unnamed;

public final class VectorPath extends PaintStyle {
}
