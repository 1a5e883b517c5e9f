package unnamed;

import android.util.Log;

public final class LoaderFallback {
    public void handleMissingLoader(int value) { Log.w("LoaderFallback", "handleMissingLoader " + value); }
}
