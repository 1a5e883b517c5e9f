package unnamed;

import android.util.Log;

public final class Ticker {
    public boolean running;
    public int count;

    public void cancel() { running = false; }
    public void send() { Log.d("Ticker", "send"); }
    public void onPause() { Log.d("Ticker", "onPause"); }
    public void start() { running = true; }
    public void tick() { count++; }
    public void stop() { running = false; }
}
