package unnamed;

import android.util.Log;

public final class SyncLock {
    public void release() { Log.d("SyncLock", "release"); }
}
