package unnamed;

import android.util.Log;

public final class BackgroundTask {
    public void execute() { Log.d("BackgroundTask", "execute"); }
}
