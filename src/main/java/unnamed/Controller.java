package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A HUD window built from a layout: enable() shows it over the game (calling onOpen and onRefresh),
 * disable() takes it away. Windows can be chained through next.
 */
public abstract class Controller {
    public final View root;
    public Controller next;
    public boolean enabled;

    /** The HUD window this toggle shows instead of a layout of its own (a HUD button's window). */
    public BaseActivity window;

    public Controller(int layoutId) {
        root = LayoutInflater2.inflate(ClientMain.activity, layoutId);
    }

    public Controller(BaseActivity window) {
        root = null;
        this.window = window;
    }

    public void onOpen() {
    }

    public void onRefresh() {
    }

    public final boolean isEnabled() {
        if (window != null) {
            return window.isViewAttached();
        }
        return enabled;
    }

    // Whether the window is built and on screen.
    public final boolean isReady() {
        if (window != null) {
            return window.isViewAttached();
        }
        return root != null && root.getParent() != null;
    }

    public final void enable() {
        if (window != null) {
            onOpen();
            window.show();
            return;
        }
        if (enabled) {
            return;
        }
        enabled = true;
        ClientMain.activity.hud.hudLayer.addView(root);
        onOpen();
        onRefresh();
    }

    public final void disable() {
        if (window != null) {
            window.hide();
            return;
        }
        if (!enabled) {
            return;
        }
        enabled = false;
        ((ViewGroup) root.getParent()).removeView(root);
    }

    /** Whether the window waits for its list (true until the list packet comes). */
    public boolean loading;

    public final boolean isConnected() {
        return isReady();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            onRefresh();
        }
    }

    // The window's content shown again (the party packets call it while the party window is on screen).
    public final void close() {
        onRefresh();
    }

    public final void refreshView() {
        onRefresh();
    }
}
