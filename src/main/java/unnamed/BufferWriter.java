package unnamed;

import android.util.Log;

public final class BufferWriter {
    public void flush() { Log.d("BufferWriter", "flush"); }
}
