package unnamed;

import android.util.Log;

public final class ObjectChecker {
    public void check(Object object) { Log.d("ObjectChecker", "check " + object); }
}
