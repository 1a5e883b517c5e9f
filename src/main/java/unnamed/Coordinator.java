package unnamed;

import android.util.Log;

public final class Coordinator {
    public void sync() { Log.d("Coordinator", "sync"); }
}
