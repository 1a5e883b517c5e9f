package unnamed;

import android.util.Log;

public final class DialogGuard {
    public void release() { Log.d("DialogGuard", "release"); }
}
