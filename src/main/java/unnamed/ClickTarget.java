package unnamed;

/** An inventory item that can be picked (for a letter, a list): its index, amount and label. */
public final class ClickTarget {
    public int index;
    public int count;
    public String label;
    public boolean selectable = true;

    public final String getLabel() {
        return label;
    }

    public final boolean isSelectable() {
        return selectable;
    }
}
