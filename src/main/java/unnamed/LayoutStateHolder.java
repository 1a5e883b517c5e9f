package unnamed;

public final class LayoutStateHolder {
}
