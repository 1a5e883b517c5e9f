package unnamed;

import android.util.Log;

public final class StackDrawable {
    public void jumpToCurrentState() { Log.d("StackDrawable", "jumpToCurrentState"); }
    public void invalidateLayers() { Log.d("StackDrawable", "invalidateLayers"); }
}
