package unnamed;

import android.util.Log;

public final class TextBuffer {
    public void trim() { Log.d("TextBuffer", "trim"); }
}
