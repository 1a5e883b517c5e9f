package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The accessibility node provider of a view (its virtual children).
 */
public final class AccessNodeProvider {
    public final AccessibilityNodeProvider provider;

    public AccessNodeProvider(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }
}
