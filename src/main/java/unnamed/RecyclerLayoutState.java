package unnamed;

public final class RecyclerLayoutState {
}
