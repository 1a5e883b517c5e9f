package unnamed;

public final class AllocatedBlock {
}
