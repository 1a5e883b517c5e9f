package unnamed;

/**
 * A pending change animation: the old and new holders of an item and where each stood.
 */
public final class ItemHolder2 {
    public BaseViewHolder oldHolder;
    public BaseViewHolder newHolder;
    public int oldLeft;
    public int oldTop;
    public int newLeft;
    public int newTop;

    public ItemHolder2(BaseViewHolder oldHolder, BaseViewHolder newHolder, int oldLeft, int oldTop, int newLeft, int newTop) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.oldLeft = oldLeft;
        this.oldTop = oldTop;
        this.newLeft = newLeft;
        this.newTop = newTop;
    }
}
