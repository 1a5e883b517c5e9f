package unnamed;

import android.util.Log;

public final class DebugTracker {
    public void recordCall(int value) { Log.d("DebugTracker", "recordCall " + value); }
}
