package unnamed;

import android.util.Log;

public final class StatusTimer {
    public void reset() { Log.d("StatusTimer", "reset"); }
}
