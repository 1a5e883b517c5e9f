/*
 * Owns a menu popup anchored to a view. It holds the settings and builds the real popup only when
 * first needed, choosing a cascading or a simple implementation by screen size. showPopup
 * positions and shows it. dismiss drops it, so the next getPopup builds a fresh popup from the
 * current settings, and the DismissListener made in the constructor is attached to every popup
 * built.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.arunafeltzro.andro.R;

import java.util.WeakHashMap;

public class DismissHandler {

    public AbstractMenuPopup popup;
    public final Context context;
    public final MenuModel menuItemSink;
    public final boolean isSubMenu;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    public int gravity;
    public boolean forceShowIcon;
    public MenuCallback callback;
    public final DismissListener dismissListener;
    public PopupWindow.OnDismissListener onDismissListener;

    public DismissHandler(Context context, MenuModel menuRegistry, View anchorView, boolean isSubMenu, int popupStyleAttr, int popupStyleRes) {
        super();
        // This default gravity is copied into a popup only when getPopup builds one, so changing
        // gravity later does not affect a popup that already exists.
        this.gravity = 8388611;
        this.dismissListener = new DismissListener(this);
        this.context = context;
        this.menuItemSink = menuRegistry;
        this.anchorView = anchorView;
        this.isSubMenu = isSubMenu;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /**
     * The callback is stored for popups built later and is also pushed at once to the current
     * popup, if there is one.
     */
    public final void setCallback(MenuCallback callback) {
        this.callback = callback;
        if(this.popup != null) {
            this.popup.setCallback(callback);
        }
    }

    public final void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    public final boolean isShowing() {
        return (this.popup == null) || !this.popup.isShown() ? false : true;
    }

    public void dismiss() {
        // Clearing popup means that anchor, gravity and icon settings changed since the last build
        // take effect on the next getPopup.
        this.popup = null;
        if(this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
    }

    // created lazily; cascading popup on screens wide enough for it
    public final AbstractMenuPopup getPopup() {
        if(this.popup == null) {
            Display display = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // The smaller of the real display's width and height is compared against a dimension
            // resource, so rotation does not change the choice; e.g. a 1080x2340 display compares
            // 1080.
            boolean useCascading = Math.min(size.x, size.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width) ? true : false;
            // Only LayoutHost takes the menu sink in its constructor; both kinds still receive it
            // through setMenu right after.
            AbstractMenuPopup menuPopup = useCascading ? new ListPanel2(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.isSubMenu) : new LayoutHost(this.context, this.menuItemSink, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.isSubMenu);
            menuPopup.setMenu(this.menuItemSink);
            menuPopup.setOnDismissListener(this.dismissListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.callback);
            menuPopup.setForceShowIcon(this.forceShowIcon);
            menuPopup.setGravity(this.gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }

    public final void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        AbstractMenuPopup menuPopup = getPopup();
        if (menuPopup == null) {
            new WrappedDrawable().mutate();
            return;
        }
        menuPopup.setShowTitle(showTitle);
        if (useOffsets) {
            int currentGravity = this.gravity;
            View anchor = this.anchorView;
            // right-aligned popups are offset from the anchor's right edge
            if ((Gravity.getAbsoluteGravity(currentGravity, ViewCompatHelper.getLayoutDirection(anchor)) & 7) == 5) {
                View widthAnchor = this.anchorView;
                if (widthAnchor == null) {
                    Object target = new Object();
                    new ObjectChecker().check(target);
                    return;
                }
                xOffset -= widthAnchor.getWidth();
                if (menuPopup == null) {
                    new PopupTracker().track();
                    return;
                }
            }
            menuPopup.setHorizontalOffset(xOffset);
            if (menuPopup == null) {
                new LayoutTracker().end();
                return;
            }
            menuPopup.setVerticalOffset(yOffset);
            Context popupContext = this.context;
            if (popupContext == null) {
                new ByteHelper().finalize();
                return;
            }
            Resources resources = popupContext.getResources();
            if (resources == null) {
                new WrappedDrawable().mutate();
                return;
            }
            // half of a 48dp touch target around the offset point
            int halfSize = (int) (resources.getDisplayMetrics().density * 48.0F / 2.0F);
            // The epicenter is a square of side 2*halfSize centred on the offsets; e.g. density
            // 2.0 gives halfSize 48, and offsets (100, 40) give bounds (52, -8, 148, 88).
            menuPopup.bounds = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
        }
        // Without useOffsets the popup is shown without touching its offsets or epicenter bounds.
        menuPopup.refresh();
    }
}
