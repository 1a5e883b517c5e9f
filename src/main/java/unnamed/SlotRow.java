package unnamed;

public final class SlotRow {
    public SlotRow(ParamSlots a0, CacheFile[] a1, int a2, int a3, CacheFile[] a4, String[] a5) { }
    public SlotRow() { }
}
