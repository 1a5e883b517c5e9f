package unnamed;

/** Which entry of a list is picked. */
public final class Selector {
    public int selected = -1;

    public final void select(int index) {
        selected = index;
    }
}
