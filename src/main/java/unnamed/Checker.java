package unnamed;

import android.util.Log;

public final class Checker {
    public void check() { Log.d("Checker", "check"); }
}
