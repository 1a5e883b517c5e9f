package unnamed;

import android.util.Log;

public final class UiThrottle {
    public void reset() { Log.d("UiThrottle", "reset"); }
}
