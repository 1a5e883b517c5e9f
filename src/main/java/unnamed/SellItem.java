package unnamed;

/** A row of the sell list: the shop item, its price and how many to sell. */
public final class SellItem {
    public final ShopItemHolder entry;
    public int price;
    public int quantity;

    public SellItem(ShopItemHolder entry, int price, int quantity) {
        this.entry = entry;
        this.price = price;
        this.quantity = quantity;
    }
}
