package unnamed;

import android.util.Log;

public final class Tracker {
    public void track() { Log.d("Tracker", "track"); }
    public void update() { Log.d("Tracker", "update"); }
}
