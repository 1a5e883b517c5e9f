package unnamed;

/** The card being inserted: its inventory index, kept while the server lists the equipment that takes it. */
public final class CardInsertion {
    public int selectedIndex = -1;
}
