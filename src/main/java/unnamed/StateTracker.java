package unnamed;

import android.util.Log;

public final class StateTracker {
    public void reset() { Log.d("StateTracker", "reset"); }
    public void update() { Log.d("StateTracker", "update"); }
}
