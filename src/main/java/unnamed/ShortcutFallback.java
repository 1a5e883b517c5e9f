package unnamed;

import android.util.Log;

public final class ShortcutFallback {
    public void apply() { Log.d("ShortcutFallback", "apply"); }
}
