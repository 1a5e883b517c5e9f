package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility node info, with actions given as AccessibilityActionCompat.
 */
public final class AccessNode {
    public final AccessibilityNodeInfo info;

    public AccessNode(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public final void setScrollable(boolean scrollable) {
        info.setScrollable(scrollable);
    }

    public final void addAction(AccessibilityActionCompat action) {
        info.addAction((AccessibilityNodeInfo.AccessibilityAction) action.action);
    }
}
