package unnamed;

import android.util.Log;

public final class DialogFallback {
    public void handleMissingBuilder() { Log.w("DialogFallback", "handleMissingBuilder"); }
    public void onMissingHandler() { Log.w("DialogFallback", "onMissingHandler"); }
}
