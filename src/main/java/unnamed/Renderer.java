package unnamed;

import android.util.Log;

public final class Renderer {
    public void invalidate() { Log.d("Renderer", "invalidate"); }
}
