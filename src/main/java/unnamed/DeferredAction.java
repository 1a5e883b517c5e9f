package unnamed;

import android.util.Log;

public final class DeferredAction {
    public void run() { Log.d("DeferredAction", "run"); }
}
