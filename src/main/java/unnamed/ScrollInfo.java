package unnamed;

public final class ScrollInfo {
}
