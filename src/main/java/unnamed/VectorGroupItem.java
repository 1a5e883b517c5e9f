package unnamed;

public final class VectorGroupItem extends ViewHelper {
}
