package unnamed;

public final class ItemInfo {
    public boolean isNew;
    public int level;
}
