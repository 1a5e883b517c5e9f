package unnamed;

import android.util.Log;

public final class NullReporter {
    public void report() { Log.w("NullReporter", "report"); }
}
