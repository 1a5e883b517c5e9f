package unnamed;

public final class VectorShape extends ViewAlphaHelper {
}
