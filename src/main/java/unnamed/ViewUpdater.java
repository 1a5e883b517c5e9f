package unnamed;

import android.util.Log;

public final class ViewUpdater {
    public void update() { Log.d("ViewUpdater", "update"); }
}
