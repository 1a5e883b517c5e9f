package unnamed;

import android.util.Log;

public final class QueuedTask implements Runnable {
    public void run() { Log.d("QueuedTask", "run"); }
}
