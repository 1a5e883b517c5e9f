package unnamed;

import android.util.Log;

public final class Invalidator {
    public void invalidate() { Log.d("Invalidator", "invalidate"); }
}
