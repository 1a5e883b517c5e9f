package unnamed;

import android.view.View;

public final class AccessibilityHelper {
    public static void setup(View view, CharSequence tooltip) {
        view.setTooltipText(tooltip);
    }
}
