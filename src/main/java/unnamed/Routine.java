package unnamed;

import android.util.Log;

public final class Routine {
    public void perform() { Log.d("Routine", "perform"); }
}
