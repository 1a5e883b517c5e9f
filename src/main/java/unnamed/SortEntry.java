package unnamed;

public final class SortEntry {
}
