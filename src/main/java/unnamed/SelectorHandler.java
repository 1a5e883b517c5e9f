package unnamed;

import android.util.Log;

public final class SelectorHandler {
    public void run() { Log.d("SelectorHandler", "run"); }
}
