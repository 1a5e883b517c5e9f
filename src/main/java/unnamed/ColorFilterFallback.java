package unnamed;

import android.util.Log;

public final class ColorFilterFallback {
    public void apply() { Log.d("ColorFilterFallback", "apply"); }
}
