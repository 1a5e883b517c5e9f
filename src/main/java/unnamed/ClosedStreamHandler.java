package unnamed;

import android.util.Log;

public final class ClosedStreamHandler {
    public void onClosed() { Log.d("ClosedStreamHandler", "onClosed"); }
}
