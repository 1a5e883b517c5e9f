package unnamed;

import android.util.Log;

public final class CrashFallback {
    public void onMissingFile() { Log.w("CrashFallback", "onMissingFile"); }
    public void onMissingHandler() { Log.w("CrashFallback", "onMissingHandler"); }
}
