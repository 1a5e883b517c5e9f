package unnamed;

import android.util.Log;

public final class HashEntry {
    public void reset() { Log.d("HashEntry", "reset"); }
}
