package unnamed;

import android.util.Log;

public final class BufferReleaser {
    public void release() { Log.d("BufferReleaser", "release"); }
}
