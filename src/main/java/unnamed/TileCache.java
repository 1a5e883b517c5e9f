package unnamed;

import android.util.Log;

public final class TileCache {
    public void clear() { Log.d("TileCache", "clear"); }
}
