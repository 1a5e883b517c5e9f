package unnamed;

import android.util.Log;

public final class StatusHelper {
    public void check() { Log.d("StatusHelper", "check"); }
    public void release() { Log.d("StatusHelper", "release"); }
    public void reset() { Log.d("StatusHelper", "reset"); }
}
