package unnamed;

import android.util.Log;

public final class RecycleHelper {
    public void recycle() { Log.d("RecycleHelper", "recycle"); }
}
