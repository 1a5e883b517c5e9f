package unnamed;

import android.util.Log;

public final class EventSource {
    public void dispatch() { Log.d("EventSource", "dispatch"); }
}
