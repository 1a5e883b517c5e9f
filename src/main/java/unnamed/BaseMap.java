package unnamed;

import android.util.Log;

public final class BaseMap {
    public void reset() { Log.d("BaseMap", "reset"); }
}
