package unnamed;

import android.util.Log;

public final class OverlayPage {
    public void refresh() { Log.d("OverlayPage", "refresh"); }
}
