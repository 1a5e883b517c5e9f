package unnamed;

import android.util.Log;

public final class IntentWriteGuard {
    public void trigger() { Log.d("IntentWriteGuard", "trigger"); }
}
