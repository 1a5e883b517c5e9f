package unnamed;

import android.util.Log;

public final class PagerFallback {
    public void handleMissingPager() { Log.w("PagerFallback", "handleMissingPager"); }
}
