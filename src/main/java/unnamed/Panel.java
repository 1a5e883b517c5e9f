package unnamed;

import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.Stack;

/** A window of the HUD, shown in a scroll view over the game and kept on the HUD's panel stack. */
public class Panel extends TaskBase {
    public ScrollView scrollView;

    // Shows the panel on top of the HUD.
    public void show() {
        if (scrollView == null) {
            return;
        }
        ViewGroup layer = ClientMain.activity.hud.hudLayer;
        if (scrollView.getParent() == null) {
            layer.addView(scrollView);
        }
        layer.bringChildToFront(scrollView);
        Stack<Panel> stack = ClientMain.activity.hud.panelStack;
        stack.remove(this);
        stack.push(this);
    }

    @Override
    public final void hide() {
        close();
    }

    public void close() {
        if (scrollView != null && scrollView.getParent() != null) {
            ((ViewGroup) scrollView.getParent()).removeView(scrollView);
        }
        ClientMain.activity.hud.panelStack.remove(this);
    }
}
