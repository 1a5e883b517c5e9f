package unnamed;

import android.util.Log;

public final class NullGuard {
    public void run() { Log.d("NullGuard", "run"); }
}
