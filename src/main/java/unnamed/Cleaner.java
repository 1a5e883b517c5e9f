package unnamed;

import android.util.Log;

public final class Cleaner {
    public void clean() { Log.d("Cleaner", "clean"); }
}
