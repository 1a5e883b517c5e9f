package unnamed;

import android.util.Log;

public final class StatusTracker {
    public void update() { Log.d("StatusTracker", "update"); }
}
