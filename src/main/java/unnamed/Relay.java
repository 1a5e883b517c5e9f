package unnamed;

import android.util.Log;

public final class Relay {
    public void poll() { Log.d("Relay", "poll"); }
}
