package unnamed;

public final class ResultEntry {
}
