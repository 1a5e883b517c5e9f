package unnamed;

import android.util.Log;

public final class IdleTask {
    public boolean running;

    public void execute() { Log.d("IdleTask", "execute"); }
    public void poll() { Log.d("IdleTask", "poll"); }
    public void run() { Log.d("IdleTask", "run"); }
    public void start() { running = true; }
}
