/*
 * Wraps a ConfigBuilder and supplies a shared DEFAULT that is built once at class load through an
 * implementation picked by SDK level. The base class reports fixed values: not dark, not consumed,
 * empty insets and padding, and a null result. Its setters and attach do nothing, and padded
 * ignores its arguments and returns DEFAULT.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class ThemeConfig {

    public final ConfigBuilder config;

    public static final ConfigBuilder DEFAULT;

    static {
        // Android R and above, Q, and older releases each build through a different class, and
        // every chain ends in resolve.
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            DEFAULT = new NestedException().build().themeConfig.getConfig().themeConfig.toConfig().themeConfig.resolve();
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            DEFAULT = new Api29Impl().build().themeConfig.getConfig().themeConfig.toConfig().themeConfig.resolve();
        } else {
            DEFAULT = new CacheCleaner().build().themeConfig.getConfig().themeConfig.toConfig().themeConfig.resolve();
        }
    }

    public ThemeConfig(ConfigBuilder config) {
        this.config = config;
    }

    public ConfigBuilder getConfig() {
        return config;
    }

    public boolean isDark() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public Insets2 getInsets() {
        return Insets2.EMPTY;
    }

    public Insets2 getPadding() {
        return Insets2.EMPTY;
    }

    public ResultInfo getResult() {
        return null;
    }

    /**
     * getConfig, resolve and toConfig all return the same config field.
     */
    public ConfigBuilder resolve() {
        return this.config;
    }

    public void setConfig(ConfigBuilder config) {}

    public void setPadding(Insets2 padding) {}

    public void setPaddings(Insets2[] paddings) {}

    public void attach(View view) {}

    public ConfigBuilder padded(int left, int top, int right, int bottom) {
        return DEFAULT;
    }

    public ConfigBuilder toConfig() {
        return this.config;
    }

    /**
     * Equality and hashing use only the overridable getters, never the config field, so two base
     * ThemeConfig objects wrapping different builders are equal and hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.isDark(), this.isConsumed(), this.getInsets(), this.getPadding(), this.getResult());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ThemeConfig)) return false;
        ThemeConfig other = (ThemeConfig) obj;
        return this.isDark() == other.isDark() && this.isConsumed() == other.isConsumed() && Objects.equals(this.getInsets(), other.getInsets()) && Objects.equals(this.getPadding(), other.getPadding()) && Objects.equals(this.getResult(), other.getResult());
    }
}
