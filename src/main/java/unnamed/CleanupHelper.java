package unnamed;

import android.util.Log;

public final class CleanupHelper {
    public void clear() { Log.d("CleanupHelper", "clear"); }
}
