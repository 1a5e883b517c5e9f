package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The menu popup used on wide screens (where submenus could cascade beside their menu); its menu
 * is given by setMenu, and it shows like a LayoutHost.
 */
public final class ListPanel2 extends LayoutHost {
    public ListPanel2(Context context, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, null, anchor, popupStyleAttr, popupStyleRes, overflowOnly);
    }
}
