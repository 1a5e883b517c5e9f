package unnamed;

import android.util.Log;

public final class PopupTracker {
    public void track() { Log.d("PopupTracker", "track"); }
}
