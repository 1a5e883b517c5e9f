package unnamed;

public final class GroupTransform extends ViewHelper {
}
