package unnamed;

import android.util.Log;

public final class PairOperation {
    public void apply(int value, int value2) { Log.d("PairOperation", "apply " + value + " " + value2); }
    public void attach(Attachment attachment) { Log.d("PairOperation", "attach " + attachment); }
}
