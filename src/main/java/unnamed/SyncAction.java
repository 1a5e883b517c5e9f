package unnamed;

import android.util.Log;

public final class SyncAction {
    public void perform() { Log.d("SyncAction", "perform"); }
}
