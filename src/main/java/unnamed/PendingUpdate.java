package unnamed;

import android.util.Log;

public final class PendingUpdate {
    public void apply() { Log.d("PendingUpdate", "apply"); }
}
