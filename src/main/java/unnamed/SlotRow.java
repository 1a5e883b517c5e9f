package unnamed;

public final class SlotRow {
    public SlotRow(ParamSlots owner, CacheFile[] sprites, int state, int row, CacheFile[] extras, String[] names) {
    }

    public SlotRow() {
    }
}
