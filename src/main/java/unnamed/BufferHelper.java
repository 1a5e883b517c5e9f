package unnamed;

import android.util.Log;

public final class BufferHelper {
    public void clear() { Log.d("BufferHelper", "clear"); }
    public void skip() { Log.d("BufferHelper", "skip"); }
}
