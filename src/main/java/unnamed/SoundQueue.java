package unnamed;

import android.util.Log;

public final class SoundQueue {
    public void reset() { Log.d("SoundQueue", "reset"); }
}
