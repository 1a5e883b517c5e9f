package unnamed;

import android.util.Log;

public final class RefreshAction {
    public void perform() { Log.d("RefreshAction", "perform"); }
}
