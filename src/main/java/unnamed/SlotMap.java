package unnamed;

/** The party shown on the map: the party id and its member slots. */
public final class SlotMap {
    public int party;
    public RecordTable partySlots;
}
