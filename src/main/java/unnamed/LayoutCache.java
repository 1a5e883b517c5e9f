package unnamed;

import android.util.Log;

public final class LayoutCache {
    public void invalidate() { Log.d("LayoutCache", "invalidate"); }
}
