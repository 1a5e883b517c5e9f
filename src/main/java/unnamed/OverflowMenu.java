/*
 * Popup for an owner's overflow menu, anchored to the owner's anchor view with end gravity; when
 * dismissed, it closes the owner's menu and clears the owner's record of the active popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.arunafeltzro.andro.R;

public final class OverflowMenu extends DismissHandler {
    public final MenuOwner owner;
    public OverflowMenu(MenuOwner owner, Context context, MenuModel adapter, View anchor) {
        super(context, adapter, anchor, true, R.attr.actionOverflowMenuStyle, 0);
        this.owner = owner;
        // Gravity.END
        this.gravity = 8388613;
        // Replaces the anchor passed to the constructor with the owner's anchor.
        this.setAnchorView(this.owner.anchor);
    }

    // Closes the owner's menu and clears its active popup before dismissing.
    @Override
    public final void dismiss() {
        MenuModel menu = this.owner.popup;
        if (menu != null) {
            if (menu == null) {
                new LayoutHelper().refresh();
                return;
            }
            menu.close(true);
        }
        this.owner.activePopup = null;
        super.dismiss();
    }
}
