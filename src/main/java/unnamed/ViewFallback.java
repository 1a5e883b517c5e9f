package unnamed;

import android.util.Log;

public final class ViewFallback {
    public void handleMissingAppend() { Log.w("ViewFallback", "handleMissingAppend"); }
    public void handleMissingView() { Log.w("ViewFallback", "handleMissingView"); }
}
