package unnamed;

public final class RecyclerScrollListener {
}
