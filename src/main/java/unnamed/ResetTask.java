package unnamed;

import android.util.Log;

public final class ResetTask {
    public void reset() { Log.d("ResetTask", "reset"); }
}
