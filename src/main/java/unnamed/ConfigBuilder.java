package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets (a view's system bars and display cutout), over the platform WindowInsets;
 * themeConfig holds them for this platform level. A ConfigBuilder made without insets is the
 * consumed one.
 */
public final class ConfigBuilder {
    public final ThemeConfig themeConfig;

    public ConfigBuilder() {
        this.themeConfig = new ThemeConfig(this);
    }

    public ConfigBuilder(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 29) {
            this.themeConfig = new InsetsCompat(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.themeConfig = new DisplayCutoutInsets(this, insets);
        } else {
            this.themeConfig = new InsetsImpl(this, insets);
        }
    }

    public static ConfigBuilder create(WindowInsets insets, View view) {
        return wrap(insets, view);
    }

    /** Wraps platform insets; with a view attached to a window, its root insets are attached too. */
    public static ConfigBuilder wrap(WindowInsets insets, View view) {
        if (insets == null) {
            throw new NullPointerException("insets");
        }
        ConfigBuilder config = new ConfigBuilder(insets);
        if (view != null && view.isAttachedToWindow()) {
            WindowInsets root = view.getRootWindowInsets();
            if (root != null) {
                config.attach(new ConfigBuilder(root));
            }
            config.attachTo(view.getRootView());
        }
        return config;
    }

    public final void attach(ConfigBuilder rootInsets) {
        themeConfig.setConfig(rootInsets);
    }

    public final void attachTo(View rootView) {
        themeConfig.attach(rootView);
    }

    public final int getLeft() {
        return themeConfig.getInsets().left;
    }

    public final int getTop() {
        return themeConfig.getInsets().top;
    }

    public final int getRight() {
        return themeConfig.getInsets().right;
    }

    public final int getBottom() {
        return themeConfig.getInsets().bottom;
    }

    /** A copy with the system window insets replaced. */
    public final ConfigBuilder withInsets(int left, int top, int right, int bottom) {
        WindowInsets insets = toWindowInsets();
        if (insets == null) {
            return this;
        }
        return new ConfigBuilder(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public final WindowInsets toWindowInsets() {
        return themeConfig instanceof InsetsBase ? ((InsetsBase) themeConfig).platformInsets : null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ConfigBuilder && Objects.equals(themeConfig, ((ConfigBuilder) other).themeConfig);
    }

    @Override
    public final int hashCode() {
        return themeConfig == null ? 0 : themeConfig.hashCode();
    }
}
