package unnamed;

public final class FullPath extends PaintStyle {
}
