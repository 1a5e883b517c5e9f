package unnamed;

public final class PathGroup extends ViewHelper {
}
