package unnamed;

public final class VectorRenderer extends ViewAlphaHelper {
}
