package unnamed;

public final class AllocSlot {
}
