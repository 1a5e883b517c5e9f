package unnamed;

public final class VectorGroup extends ViewHelper {
}
