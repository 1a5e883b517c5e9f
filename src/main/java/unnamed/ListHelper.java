package unnamed;

import android.util.Log;

public final class ListHelper {
    public void clear() { Log.d("ListHelper", "clear"); }
}
