package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * A menu item that takes the newer item settings on every platform level.
 */
public interface CompatMenuItem extends MenuItem {
    MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers);

    MenuItem setNumericShortcut(char numericChar, int numericModifiers);

    MenuItem setIconTintList(ColorStateList tint);

    MenuItem setIconTintMode(PorterDuff.Mode tintMode);

    CompatMenuItem setContentDescriptionCompat(CharSequence contentDescription);

    CompatMenuItem setTooltipTextCompat(CharSequence tooltipText);
}
