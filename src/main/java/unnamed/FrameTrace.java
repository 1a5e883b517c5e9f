package unnamed;

import android.util.Log;

public final class FrameTrace {
    public void report(Object object) { Log.w("FrameTrace", "report " + object); }
}
