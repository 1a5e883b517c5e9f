package unnamed;

import android.util.Log;

public final class DrawQueue {
    public void drain() { Log.d("DrawQueue", "drain"); }
}
