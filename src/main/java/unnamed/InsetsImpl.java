/*
 * Adapts a platform WindowInsets to the ConfigBuilder-based insets API. Stable insets are read
 * from the platform object once and cached, and the consume methods wrap the platform's consumed
 * result in a new ConfigBuilder. When platformInsets is null, each method returns a default
 * instead of calling the platform.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.recyclerview.widget.LinearLayoutManager;

public class InsetsImpl extends InsetsBase {
	public Insets2 cachedStableInsets = null;

	public InsetsImpl(ConfigBuilder t, WindowInsets platformInsets) {
		super(t, platformInsets);
	}

	@Override
	public final Insets2 getPadding() {
		// Built on the first call; after setStableInsets replaces it, later calls return that
		// value without reading the platform insets again.
		if (cachedStableInsets == null) {
			cachedStableInsets = Insets2.create(
					platformInsets.getStableInsetLeft(),
					platformInsets.getStableInsetTop(),
					platformInsets.getStableInsetRight(),
					platformInsets.getStableInsetBottom());
		}
		return cachedStableInsets;
	}

	@Override
	public void setPadding(Insets2 value) {
		cachedStableInsets = value;
	}

	@Override
	public boolean isConsumed() {
		if (platformInsets == null) {
			Layer layer = new Layer();
			layer.dispose();
			return true;
		}
		return platformInsets.isConsumed();
	}

	@Override
	public ConfigBuilder resolve() {
		if (platformInsets == null) {
			Resetter r = new Resetter();
			r.reset();
			return new ConfigBuilder();
		}
		// The platform returns a new WindowInsets with the system window insets consumed, and
		// create wraps that copy.
		return ConfigBuilder.create(platformInsets.consumeSystemWindowInsets(), null);
	}

	@Override
	public ConfigBuilder toConfig() {
		if (platformInsets == null) {
			LinearLayoutManager c = new LinearLayoutManager();
			c._͎̜̠();
			return new ConfigBuilder();
		}
		return ConfigBuilder.create(platformInsets.consumeStableInsets(), null);
	}
}
