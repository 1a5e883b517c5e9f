package unnamed;

import android.util.Log;

public final class PanelState {
    public void reset() { Log.d("PanelState", "reset"); }
}
