package unnamed;

import android.util.Log;

public final class VisibilityFallback {
    public void apply(boolean flag) { Log.d("VisibilityFallback", "apply " + flag); }
}
