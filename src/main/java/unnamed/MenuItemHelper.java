/*
 * Sets menu item properties with regard to the platform version. A CompatMenuItem gets each value
 * through its own method on any API level. Any other MenuItem gets it only on API 26 and later,
 * where the platform setters exist. Below API 26 a plain MenuItem is left unchanged and no error
 * is raised.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.MenuItem;

public final class MenuItemHelper {

  /**
   * In both branches the modifier mask is passed together with the shortcut character.
   */
  public static void setAlphabeticShortcut(MenuItem o, char a, int alphaModifiers) {
    if (o instanceof CompatMenuItem) {
      ((CompatMenuItem) o).setAlphabeticShortcut(a, alphaModifiers);
    } else {
      if (Build.VERSION.SDK_INT >= 26) {
        o.setAlphabeticShortcut(a, alphaModifiers);
      }
    }
  }

  public static void setIconTintList(MenuItem o, ColorStateList a) {
    if (o instanceof CompatMenuItem) {
      ((CompatMenuItem) o).setIconTintList(a);
    } else {
      if (Build.VERSION.SDK_INT >= 26) {
        o.setIconTintList(a);
      }
    }
  }

  /**
   * The compat path goes through setContentDescriptionCompat; the platform path calls
   * setContentDescription directly.
   */
  public static void setContentDescription(MenuItem o, CharSequence a) {
    if (o instanceof CompatMenuItem) {
      ((CompatMenuItem) o).setContentDescriptionCompat(a);
    } else {
      if (Build.VERSION.SDK_INT >= 26) {
        o.setContentDescription(a);
      }
    }
  }

  public static void setTooltipText(MenuItem o, CharSequence a) {
    if (o instanceof CompatMenuItem) {
      ((CompatMenuItem) o).setTooltipTextCompat(a);
    } else {
      if (Build.VERSION.SDK_INT >= 26) {
        o.setTooltipText(a);
      }
    }
  }

  public static void setNumericShortcut(MenuItem o, char a, int numericModifiers) {
    if (o instanceof CompatMenuItem) {
      ((CompatMenuItem) o).setNumericShortcut(a, numericModifiers);
    } else {
      if (Build.VERSION.SDK_INT >= 26) {
        o.setNumericShortcut(a, numericModifiers);
      }
    }
  }

  public static void setIconTintMode(MenuItem o, PorterDuff.Mode a) {
    if (o instanceof CompatMenuItem) {
      ((CompatMenuItem) o).setIconTintMode(a);
    } else {
      if (Build.VERSION.SDK_INT >= 26) {
        o.setIconTintMode(a);
      }
    }
  }
}
