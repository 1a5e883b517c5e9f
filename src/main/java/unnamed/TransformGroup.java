package unnamed;

public final class TransformGroup extends ViewHelper {
}
