package unnamed;

import android.util.Log;

public final class Scheduler {
    public boolean running;

    public void cancel() { running = false; }
    public void pause() { running = false; }
    public void refresh() { Log.d("Scheduler", "refresh"); }
    public void resume() { running = true; }
    public void start() { running = true; }
    public void stop() { running = false; }
}
