package unnamed;

import android.util.Log;

public final class InsetsTracker {
    public void reset() { Log.d("InsetsTracker", "reset"); }
}
