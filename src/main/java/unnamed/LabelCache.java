package unnamed;

import android.util.Log;

public final class LabelCache {
    public void invalidate() { Log.d("LabelCache", "invalidate"); }
}
