package unnamed;

import android.util.Log;

public final class MissingSpriteHandler {
    public void handle() { Log.d("MissingSpriteHandler", "handle"); }
}
