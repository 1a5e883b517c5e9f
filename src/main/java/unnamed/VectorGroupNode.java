package unnamed;

public final class VectorGroupNode extends ViewHelper {
}
