package unnamed;

/** A slot of a board, by index: a guild position (0x0166 name, 0x0160 rights, rank, tax). */
public final class Slot3 {
    public final int index;
    public String name;
    public int rights, rank, tax;

    public Slot3(int index) {
        this.index = index;
    }
}
