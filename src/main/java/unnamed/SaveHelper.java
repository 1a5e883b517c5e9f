package unnamed;

import android.util.Log;

public final class SaveHelper {
    public void commit() { Log.d("SaveHelper", "commit"); }
}
