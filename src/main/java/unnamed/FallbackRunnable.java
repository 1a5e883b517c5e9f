package unnamed;

import android.util.Log;

public final class FallbackRunnable {
    public void run() { Log.d("FallbackRunnable", "run"); }
}
