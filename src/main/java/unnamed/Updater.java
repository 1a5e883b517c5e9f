package unnamed;

import android.util.Log;

public final class Updater {
    public void update() { Log.d("Updater", "update"); }
}
