package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

/**
 * The accessibility delegate of a view: by default each call goes to the platform's default
 * behaviour; bridge is what is set on the view. The actions added with ViewAccessibility are
 * put into the node info and run when performed.
 */
public class BaseAccessibilityDelegate {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate originalDelegate;
    public final View.AccessibilityDelegate bridge;

    public BaseAccessibilityDelegate() {
        this(DEFAULT_DELEGATE);
    }

    public BaseAccessibilityDelegate(View.AccessibilityDelegate originalDelegate) {
        this.originalDelegate = originalDelegate;
        this.bridge = new AccessibilityDelegateBridge(this);
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        originalDelegate.sendAccessibilityEvent(host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        originalDelegate.sendAccessibilityEventUnchecked(host, event);
    }

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return originalDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onPopulateAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessNode info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
        ArrayList<AccessibilityActionCompat> actions = ViewAccessibility.actions.get(host);
        if (actions != null) {
            for (AccessibilityActionCompat action : actions) {
                info.addAction(action);
            }
        }
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return originalDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    public AccessNodeProvider getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider = originalDelegate.getAccessibilityNodeProvider(host);
        return provider == null ? null : new AccessNodeProvider(provider);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        ArrayList<AccessibilityActionCompat> actions = ViewAccessibility.actions.get(host);
        if (actions != null) {
            for (AccessibilityActionCompat compat : actions) {
                if (compat.getId() == action && compat.target != null) {
                    compat.target.onClick(host);
                    return true;
                }
            }
        }
        return originalDelegate.performAccessibilityAction(host, action, args);
    }
}
