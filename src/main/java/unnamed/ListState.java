package unnamed;

public final class ListState {
}
