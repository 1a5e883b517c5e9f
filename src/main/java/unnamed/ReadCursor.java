package unnamed;

import android.util.Log;

public final class ReadCursor {
    public void rewind() { Log.d("ReadCursor", "rewind"); }
}
