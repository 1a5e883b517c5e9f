package unnamed;

import android.util.Log;

public final class CleanupTask {
    public void execute() { Log.d("CleanupTask", "execute"); }
}
