package unnamed;

public final class PathPaintState extends PaintStyle {
}
