/*
 * Immutable pair of a color state list and a configuration, both set once in the constructor.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

public final class ThemeHolder {
    public final ColorStateList colors;
    public final Configuration configuration;

    public ThemeHolder(ColorStateList colors, Configuration configuration) {
        this.colors = colors;
        this.configuration = configuration;
    }
}
