package unnamed;

import android.view.View;

/** A row of a menu list: its view, inflated from a layout, filled by bind(). */
public abstract class MenuItemBase {
    public final View itemView;

    public MenuItemBase(int layoutId) {
        itemView = LayoutInflater2.inflate(ClientMain.activity, layoutId);
    }

    public abstract void bind();
}
