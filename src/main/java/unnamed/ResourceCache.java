package unnamed;

import android.util.Log;

public final class ResourceCache {
    public void clear() { Log.d("ResourceCache", "clear"); }
}
