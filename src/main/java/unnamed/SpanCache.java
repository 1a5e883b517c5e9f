package unnamed;

import android.util.Log;

public final class SpanCache {
    public void clear() { Log.d("SpanCache", "clear"); }
}
