package unnamed;

/** A slot of a board, by index. */
public final class Slot3 {
    public final int index;

    public Slot3(int index) {
        this.index = index;
    }
}
