package unnamed;

public final class VectorImage extends ViewAlphaHelper {
}
