package unnamed;

public final class LayoutChunk {
}
