package unnamed;

import android.util.Log;

public final class PendingState {
    public void reset() { Log.d("PendingState", "reset"); }
}
