package unnamed;

import android.util.Log;

public final class DetectorFallback {
    public void apply() { Log.d("DetectorFallback", "apply"); }
}
