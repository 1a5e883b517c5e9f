package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Hands window insets to views.
 */
public final class InsetsDispatcher {
    /** The view's own handling of the insets. */
    public static ConfigBuilder applyInsets(View view, ConfigBuilder config) {
        WindowInsets insets = config.toWindowInsets();
        return insets == null ? config : result(view, config, view.onApplyWindowInsets(insets));
    }

    /** Dispatches the insets to the view and its children. */
    public static ConfigBuilder dispatchInsets(View view, ConfigBuilder config) {
        WindowInsets insets = config.toWindowInsets();
        return insets == null ? config : result(view, config, view.dispatchApplyWindowInsets(insets));
    }

    private static ConfigBuilder result(View view, ConfigBuilder config, WindowInsets result) {
        return result.equals(config.toWindowInsets()) ? config : ConfigBuilder.wrap(result, view);
    }

    /** Before API 30 the insets reach the view's own listener here, with no animation callback to run. */
    public static void dispatch(WindowInsets insets, View view) {
    }
}
