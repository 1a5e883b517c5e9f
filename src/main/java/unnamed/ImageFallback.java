package unnamed;

import android.util.Log;

public final class ImageFallback {
    public void handleMissingImage() { Log.w("ImageFallback", "handleMissingImage"); }
}
