package unnamed;

import android.util.Log;

public final class SpanTracker {
    public void invalidate() { Log.d("SpanTracker", "invalidate"); }
}
