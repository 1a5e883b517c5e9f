package unnamed;

public final class VectorPathNode extends PaintStyle {
}
