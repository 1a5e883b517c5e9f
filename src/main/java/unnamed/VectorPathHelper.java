package unnamed;

public final class VectorPathHelper extends PaintStyle {
}
