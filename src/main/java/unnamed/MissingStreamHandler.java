package unnamed;

import android.util.Log;

public final class MissingStreamHandler {
    public void onMissingStream() { Log.w("MissingStreamHandler", "onMissingStream"); }
}
