package unnamed;

public final class LayoutArgs {
}
