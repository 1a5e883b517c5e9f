package unnamed;

/** A line of a vending list: the item offered, which can be sold. */
public final class VendingItem {
    public ActionEvent event;
    public boolean sold;

    public final void sell(short amount, boolean all) {
        sold = true;
    }
}
