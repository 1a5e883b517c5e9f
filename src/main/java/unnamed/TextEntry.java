package unnamed;

public final class TextEntry {
}
