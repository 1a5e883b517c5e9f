/*
 * Static pass-throughs to accessibility and layout-state calls on View, ViewParent and
 * AccessibilityEvent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public final class ViewAccessibilityHelper {
    /**
     * mode is one of the View.ACCESSIBILITY_LIVE_REGION_* constants, which control how changes are
     * announced.
     */
    public static void setLiveRegion(View view, int mode) {
        view.setAccessibilityLiveRegion(mode);
    }

    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }

    /**
     * Tells the parent that changedView's accessibility state changed, with source as the
     * reporting view.
     */
    public static void notifySubtreeChanged(ViewParent viewParent,
            View source, View changedView, int changeType) {
        viewParent.notifySubtreeAccessibilityStateChanged(source, changedView, changeType);
    }

    public static void setChangeTypes(AccessibilityEvent event, int changeTypes) {
        event.setContentChangeTypes(changeTypes);
    }

    public static boolean isLayoutResolved(final View view) {
        return view.isLayoutDirectionResolved();
    }

    public static int getLiveRegion(View view) {
        return view.getAccessibilityLiveRegion();
    }

    /**
     * True once the view has gone through at least one layout since it was last attached.
     */
    public static boolean isLaidOut(final View view) {
        return view.isLaidOut();
    }
}
