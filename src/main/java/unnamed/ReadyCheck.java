package unnamed;

import android.util.Log;

public final class ReadyCheck {
    public void check() { Log.d("ReadyCheck", "check"); }
}
