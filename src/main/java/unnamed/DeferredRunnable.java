package unnamed;

import android.util.Log;

public final class DeferredRunnable {
    public void run() { Log.d("DeferredRunnable", "run"); }
}
