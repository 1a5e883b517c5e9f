package unnamed;

import android.util.Log;

public final class Initializer {
    public void init() { Log.d("Initializer", "init"); }
}
