package unnamed;

public final class ScrollCallback {
}
