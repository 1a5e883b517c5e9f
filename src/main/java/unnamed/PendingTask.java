package unnamed;

import android.util.Log;

public final class PendingTask {
    public boolean running;

    public void cancel() { running = false; }
    public void execute() { Log.d("PendingTask", "execute"); }
    public void run() { Log.d("PendingTask", "run"); }
}
