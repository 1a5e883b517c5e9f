/*
 * Records a view holder together with its position and size; all fields are public and mutable.
 */
package unnamed;

public final class PlacedItem {
    public BaseViewHolder holder;
    public int x, y;
    public int width, height;

    public PlacedItem(BaseViewHolder holder, int x, int y, int width, int height) {
        this.holder = holder;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
