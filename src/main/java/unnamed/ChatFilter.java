package unnamed;

import android.util.Log;

public final class ChatFilter {
    public void reset() { Log.d("ChatFilter", "reset"); }
}
