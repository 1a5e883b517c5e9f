package unnamed;

import android.util.Log;

public final class Refresher {
    public void refresh() { Log.d("Refresher", "refresh"); }
}
