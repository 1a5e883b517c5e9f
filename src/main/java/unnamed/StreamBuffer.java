package unnamed;

import android.util.Log;

public final class StreamBuffer {
    public void flush() { Log.d("StreamBuffer", "flush"); }
}
