package unnamed;

import android.util.Log;

public final class EffectQueue {
    public void flush() { Log.d("EffectQueue", "flush"); }
}
