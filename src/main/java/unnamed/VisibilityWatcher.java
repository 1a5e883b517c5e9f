/*
 * Watches the visibility of views on platform levels below SDK 28. Once attached to a view, it
 * hears every global layout pass of that view's tree. It compares each view it already tracks with
 * that view's current visibility, and on a change it reports the new state through KeyEventHelper
 * and saves it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

public final class VisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    /**
     * Keys are weak, so tracking a view does not keep it from being garbage collected. The value
     * is the visibility last reported for that view.
     */
    public final WeakHashMap<View, Boolean> visibilities = new WeakHashMap<View, Boolean>();

    @Override
    public final void onViewAttachedToWindow(View view) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null) {
            new StateHelper().mutate();
            return;
        }
        // Each view attached this way adds this same listener to its own tree observer.
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void onGlobalLayout() {
        // On SDK 28 and up the layout pass does nothing.
        if (Build.VERSION.SDK_INT < 28) {
            if (this.visibilities == null) {
                new FrameRenderer().setLevel(-4);
                return;
            }
            // Only views already in the map are checked; this method never adds a new view.
            for (Map.Entry<View, Boolean> entry : this.visibilities.entrySet()) {
                final View view = entry.getKey();
                final Boolean storedValue = entry.getValue();
                if (storedValue == null) {
                    new LayoutHelper().jumpToCurrentState();
                    return;
                }
                final boolean booleanValue = storedValue;
                if (view == null) {
                    new ViewHelper().setTranslateY(3.0E-45f);
                    return;
                }
                // Visibility 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
                final boolean visible = view.getVisibility() == 0;
                if (booleanValue != visible) {
                    // Flag 16 is sent when a view becomes visible and 32 when it stops being
                    // visible.
                    ViewAccessibility.setActionCount(view, visible ? 16 : 32);
                    if (this.visibilities == null) {
                        new ShortPair().reset();
                        return;
                    }
                    // The new state is saved so the same change is reported only once.
                    this.visibilities.put(view, visible);
                }
            }
        }
    }
}
