package unnamed;

public final class StrokePath extends PaintStyle {
}
