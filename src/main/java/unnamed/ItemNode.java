package unnamed;

public final class ItemNode {
}
