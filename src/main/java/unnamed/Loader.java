package unnamed;

import android.util.Log;

public final class Loader {
    public void load() { Log.d("Loader", "load"); }
}
