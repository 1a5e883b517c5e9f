package unnamed;

import android.util.Log;

public final class InputQueue {
    public void clear() { Log.d("InputQueue", "clear"); }
    public void drain() { Log.d("InputQueue", "drain"); }
    public void poll() { Log.d("InputQueue", "poll"); }
}
