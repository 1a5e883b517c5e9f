package unnamed;

import android.util.Log;

public final class EventTracker {
    public void clear() { Log.d("EventTracker", "clear"); }
    public void flush() { Log.d("EventTracker", "flush"); }
    public void record(int value, int value2) { Log.d("EventTracker", "record " + value + " " + value2); }
    public void reset() { Log.d("EventTracker", "reset"); }
}
