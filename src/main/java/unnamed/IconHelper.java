package unnamed;

import android.util.Log;

public final class IconHelper {
    public void refresh() { Log.d("IconHelper", "refresh"); }
}
