package unnamed;

import android.util.Log;

public final class ListUpdater {
    public void update() { Log.d("ListUpdater", "update"); }
}
