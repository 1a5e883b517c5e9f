package unnamed;

public final class PathRenderer extends ViewAlphaHelper {
}
