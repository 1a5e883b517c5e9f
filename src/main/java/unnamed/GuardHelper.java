package unnamed;

import android.util.Log;

public final class GuardHelper {
    public void fail() { Log.w("GuardHelper", "fail"); }
}
