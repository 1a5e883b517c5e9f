package unnamed;

import android.view.LayoutInflater;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * Menu host that keeps a popup window and a window reference.
 */
public final class OverlayWindow extends MenuBase implements OnMenuActionListener, LayoutInflater.Factory2 {
    public final MenuView getMenuView(int featureId) {
        throw null;
    }

    public final void onDismiss() {
        throw null;
    }

    public Window window;
    public CompletionListener listener;
    public NullGuardT guard;
    public PopupWindow popup;
}
