/*
 * Callback contract that maps a view and a ConfigBuilder to a ConfigBuilder; onApplyInsets simply
 * delegates to onApplyWindowInsets.
 */
package unnamed;

import android.view.View;

public interface InsetsListener2 {

    ConfigBuilder onApplyWindowInsets(View view, ConfigBuilder config);

    default ConfigBuilder onApplyInsets(View view, ConfigBuilder config) {
        return onApplyWindowInsets(view, config);
    }

}
