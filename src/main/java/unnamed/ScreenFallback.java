package unnamed;

import android.util.Log;

public final class ScreenFallback {
    public void handleMissingScreen() { Log.w("ScreenFallback", "handleMissingScreen"); }
}
