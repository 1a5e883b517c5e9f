package unnamed;

/** Sprite file names of items shown on the ground: the item table's resource names, as identified or not. */
public final class ItemSpriteTable {
    public String fileNameOf(int itemId, boolean identified) {
        ItemData item = ClientMain.data.items == null ? null : ClientMain.data.items.get(itemId);
        if (item == null) {
            return null;
        }
        return identified || item.unidentifiedResourceName == null ? item.resourceName : item.unidentifiedResourceName;
    }
}
