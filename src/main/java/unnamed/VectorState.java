package unnamed;

public final class VectorState extends ViewAlphaHelper {
}
