package unnamed;

import android.util.Log;

public final class Procedure {
    public void invoke() { Log.d("Procedure", "invoke"); }
}
