package unnamed;

import android.util.Log;

public final class Joiner {
    public void join() { Log.d("Joiner", "join"); }
    public void logError() { Log.w("Joiner", "logError"); }
}
