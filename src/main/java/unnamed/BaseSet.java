package unnamed;

public final class BaseSet extends ViewHelper {
}
