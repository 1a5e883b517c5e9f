package unnamed;

public final class TransformView extends ViewHelper {
}
