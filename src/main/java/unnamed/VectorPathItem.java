package unnamed;

public final class VectorPathItem extends PaintStyle {
}
