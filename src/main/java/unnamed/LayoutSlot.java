package unnamed;

public final class LayoutSlot {
}
