package unnamed;

public final class VectorFullPath extends PaintStyle {
}
