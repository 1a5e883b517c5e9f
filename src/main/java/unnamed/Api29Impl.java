package unnamed;

import android.util.Log;
import android.view.WindowInsets;

public class Api29Impl {
    public final WindowInsets.Builder builder;

    public Api29Impl() { builder = new WindowInsets.Builder(); }
    public Api29Impl(ConfigBuilder config) { WindowInsets insets = config.toWindowInsets(); builder = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder(); }

    public void abortNow() { Log.d("Api29Impl", "abortNow"); }
    public void apply() { Log.d("Api29Impl", "apply"); }
    public ConfigBuilder build() { return ConfigBuilder.wrap(builder.build(), null); }
    public void check() { Log.d("Api29Impl", "check"); }
    public void checkState() { Log.d("Api29Impl", "checkState"); }
    public void clean() { Log.d("Api29Impl", "clean"); }
    public void dispatch() { Log.d("Api29Impl", "dispatch"); }
    public void fire() { Log.d("Api29Impl", "fire"); }
    public void logError() { Log.w("Api29Impl", "logError"); }
    public void logNullMap() { Log.w("Api29Impl", "logNullMap"); }
    public void relayout() { Log.d("Api29Impl", "relayout"); }
    public void run() { Log.d("Api29Impl", "run"); }
    public void unsupported() { Log.w("Api29Impl", "unsupported"); }
    public void update() { Log.d("Api29Impl", "update"); }
}
