/*
 * Wraps platform accessibility actions in value objects, each holding an action id, an optional
 * target and an optional argument class. The static block builds one instance per action. The
 * power-of-two ids always use the constructor's fallback. The newer ids pass the platform constant
 * when the running SDK level has it. Four instances are kept in static fields, and the scroll
 * delegate adds them to nodes. Equality and hashing use only the wrapped action, so wrappers with
 * different targets or classes but equal actions compare equal.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    /**
     * Never null after construction, because the constructor replaces a null argument with an
     * action built from the id.
     */
    public final Object action;
    public final int id;
    public final ViewClickHandler target;
    /**
     * Argument class for the action, null for most entries in the table below.
     */
    public final Class<? extends PacketBase> viewClass;

    static {
        // Single-bit ids, each double the last from 1 up to 2097152. No platform object is passed,
        // so the constructor creates an AccessibilityAction from each id.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        new AccessibilityActionCompat(null, 64, null, null);
        new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, ScrollAction.class);
        new AccessibilityActionCompat(null, 512, null, ScrollAction.class);
        new AccessibilityActionCompat(null, 1024, null, MainDispatcherMarker.class);
        new AccessibilityActionCompat(null, 2048, null, MainDispatcherMarker.class);
        // 4096 and 8192 are the ids that the delegate's performAccessibilityAction matches for
        // forward and backward scrolling.
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, TextAction.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, SetTextAction.class);
        // Read once so every conditional below tests the same level.
        int sdkInt = Build.VERSION.SDK_INT;
        // Each ternary passes the platform constant only when the SDK is new enough to define it,
        // and passes null otherwise, which sends the constructor to its id-based fallback.
        new AccessibilityActionCompat(sdkInt >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(sdkInt >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null, android.R.id.accessibilityActionScrollToPosition, null, NullResponse.class);
        // On SDK 22, for example, this passes null, and the constructor builds new
        // AccessibilityAction(android.R.id.accessibilityActionScrollUp, null) instead.
        ACTION_SCROLL_UP = new AccessibilityActionCompat(sdkInt >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null, android.R.id.accessibilityActionScrollUp, null, null);
        new AccessibilityActionCompat(sdkInt >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null, android.R.id.accessibilityActionScrollLeft, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(sdkInt >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null, android.R.id.accessibilityActionScrollDown, null, null);
        new AccessibilityActionCompat(sdkInt >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null, android.R.id.accessibilityActionScrollRight, null, null);
        // Page actions need level 29. Tooltips need 28, progress 24, window move 26, and
        // press-and-hold and IME enter 30. Below its level, each entry uses the id fallback.
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(sdkInt >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(sdkInt >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, null, ProgressAction.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, DefaultRandomSource.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);
    }

    public AccessibilityActionCompat(Object obj, int i, ViewClickHandler actionTarget, Class cls) {
        this.id = i;
        this.target = actionTarget;
        // Guarantees a non-null action for equals, hashCode and getId. A caller-supplied object is
        // kept as given, and it must be an AccessibilityNodeInfo.AccessibilityAction for getId's
        // cast to succeed.
        this.action = obj == null ? new AccessibilityNodeInfo.AccessibilityAction(i, null) : obj;
        this.viewClass = cls;
    }

    /**
     * Compares only the wrapped actions and ignores id, target and viewClass, so the result
     * follows AccessibilityAction.equals.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) obj;
        Object obj2 = this.action;
        Object obj3 = accessibilityActionCompat.action;
        if (obj2 == null) {
            if (obj3 != null) {
                return false;
            }
        } else if (!obj2.equals(obj3)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same field that equals compares, so equal wrappers always produce equal hash
     * codes.
     */
    public final int hashCode() {
        Object obj = this.action;
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * Reads the id from the platform action rather than the id field. For fallback instances both
     * hold the value passed to the constructor.
     */
    public final int getId() {
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction = (AccessibilityNodeInfo.AccessibilityAction) this.action;
        if (accessibilityAction == null) {
            new Checker().check();
            return 2;
        }
        return accessibilityAction.getId();
    }
}
