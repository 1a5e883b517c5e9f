package unnamed;

import android.util.Log;

public final class LabelHelper {
    public void update() { Log.d("LabelHelper", "update"); }
}
