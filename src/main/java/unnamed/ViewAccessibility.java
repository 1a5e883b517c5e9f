package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Accessibility delegates and actions of views.
 */
public final class ViewAccessibility {
    public static final WeakHashMap<View, ArrayList<AccessibilityActionCompat>> actions = new WeakHashMap<>();

    public static BaseAccessibilityDelegate getAccessibilityDelegate(View view) {
        View.AccessibilityDelegate delegate = view.getAccessibilityDelegate();
        return delegate instanceof AccessibilityDelegateBridge ? ((AccessibilityDelegateBridge) delegate).delegate : null;
    }

    public static void setAccessibilityDelegate(View view, BaseAccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }

    /** Gives the view a delegate that serves its actions, keeping one it already has. */
    public static void initAccessibility(View view) {
        if (getAccessibilityDelegate(view) == null) {
            setAccessibilityDelegate(view, new BaseAccessibilityDelegate());
        }
        if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /** Drops the view's action with this id, before it is added again. */
    public static void addAction(int actionId, View view) {
        ArrayList<AccessibilityActionCompat> list = actions.get(view);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getId() == actionId) {
                    list.remove(i);
                }
            }
        }
    }

    /** Adds (or replaces) an action of the view, run by the command when it is performed. */
    public static void addAccessibilityAction(View view, AccessibilityActionCompat action, ViewClickHandler command) {
        initAccessibility(view);
        addAction(action.getId(), view);
        ArrayList<AccessibilityActionCompat> list = actions.get(view);
        if (list == null) {
            list = new ArrayList<>();
            actions.put(view, list);
        }
        list.add(new AccessibilityActionCompat(null, action.getId(), command, action.viewClass));
        setActionCount(view, 0);
    }

    /** Tells accessibility services that the view's state changed. */
    public static void setActionCount(View view, int changeTypes) {
        if (view.isAttachedToWindow() && view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeTypes);
        }
    }
}
