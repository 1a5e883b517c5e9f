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

    public Controller(int layoutId) {
        root = LayoutInflater2.inflate(ClientMain.activity, layoutId);
    }

    public void onOpen() {
    }

    public void onRefresh() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    // Whether the window is built and on screen.
    public final boolean isReady() {
        return root != null && root.getParent() != null;
    }

    public final void enable() {
        if (enabled) {
            return;
        }
        enabled = true;
        ClientMain.activity.hud.hudLayer.addView(root);
        onOpen();
        onRefresh();
    }

    public final void disable() {
        if (!enabled) {
            return;
        }
        enabled = false;
        ((ViewGroup) root.getParent()).removeView(root);
    }

    public final void close() {
        disable();
    }

    public final void refreshView() {
        onRefresh();
    }
}
