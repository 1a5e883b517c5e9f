package unnamed;

import android.view.WindowInsets;

/**
 * The insets of a ConfigBuilder taken from platform WindowInsets.
 */
public class InsetsBase extends ThemeConfig {
    public final WindowInsets platformInsets;
    /** The visible insets of the root view, attached by ConfigBuilder.attachTo. */
    public Insets2 consumedInsets;
    public ConfigBuilder rootInsets;

    public InsetsBase(ConfigBuilder config, WindowInsets platformInsets) {
        super(config);
        this.platformInsets = platformInsets;
    }

    @Override
    public Insets2 getInsets() {
        return Insets2.create(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }

    @Override
    public boolean isDark() {
        return platformInsets.isRound();
    }

    @Override
    public void setConfig(ConfigBuilder config) {
        rootInsets = config;
    }

    @Override
    public void attach(android.view.View view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        view.getWindowVisibleDisplayFrame(visible);
        consumedInsets = Insets2.convert(visible);
    }

    @Override
    public ConfigBuilder padded(int left, int top, int right, int bottom) {
        return ConfigBuilder.wrap(platformInsets.replaceSystemWindowInsets(
                Math.max(0, platformInsets.getSystemWindowInsetLeft() - left),
                Math.max(0, platformInsets.getSystemWindowInsetTop() - top),
                Math.max(0, platformInsets.getSystemWindowInsetRight() - right),
                Math.max(0, platformInsets.getSystemWindowInsetBottom() - bottom)), null);
    }
}
