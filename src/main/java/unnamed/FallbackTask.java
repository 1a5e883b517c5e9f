package unnamed;

import android.util.Log;

public final class FallbackTask {
    public void run() { Log.d("FallbackTask", "run"); }
}
