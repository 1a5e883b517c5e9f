package unnamed;

import android.util.Log;

public final class Resetter {
    public void clear() { Log.d("Resetter", "clear"); }
    public void reset() { Log.d("Resetter", "reset"); }
}
