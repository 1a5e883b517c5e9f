package unnamed;

import android.util.Log;

public final class RenderHelper {
    public void refresh() { Log.d("RenderHelper", "refresh"); }
}
