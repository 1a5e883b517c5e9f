package unnamed;

import android.util.Log;

public final class StateResetter {
    public void reset() { Log.d("StateResetter", "reset"); }
}
