/*
 * Wraps incoming window insets in a ConfigBuilder, passes them to the listener, and returns the
 * listener's result as platform insets. Below API 30 it also dispatches the raw insets for the
 * stored view. When the new insets equal the last ones, it returns early without storing them or
 * asking for another pass. Otherwise it records the insets and requests another apply pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;


public final class WindowInsetsApplier2 implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener2 listener;
    public ConfigBuilder lastInsets;

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        ConfigBuilder wrapped = ConfigBuilder.wrap(insets, v);
        if (Build.VERSION.SDK_INT < 30) {
            InsetsDispatcher.dispatch(insets, view);
            // On the first call lastInsets is still null, so the result depends on how
            // ConfigBuilder.equals treats null.
            if (wrapped.equals(lastInsets)) {
                return this.listener.onApplyInsets(v, wrapped).toWindowInsets();
            }
        }
        this.lastInsets = wrapped;
        ConfigBuilder wrapped2 = this.listener.onApplyInsets(v, wrapped);
        if (Build.VERSION.SDK_INT >= 30) {
            return wrapped2.toWindowInsets();
        }
        // A repeat pass with unchanged insets takes the early return above, so this request does
        // not repeat forever.
        ViewHelper3.requestFitWindows(v);
        return wrapped2.toWindowInsets();
    }

    public WindowInsetsApplier2(View view, InsetsListener2 listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }
}
