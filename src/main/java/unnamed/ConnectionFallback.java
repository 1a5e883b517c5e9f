package unnamed;

import android.util.Log;

public final class ConnectionFallback {
    public void handleMissingConnection(boolean flag) { Log.w("ConnectionFallback", "handleMissingConnection " + flag); }
}
