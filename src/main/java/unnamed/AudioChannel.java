package unnamed;

import android.util.Log;

public final class AudioChannel {
    public boolean running;

    public void pause() { running = false; }
    public void rewind() { Log.d("AudioChannel", "rewind"); }
    public void stop() { running = false; }
}
