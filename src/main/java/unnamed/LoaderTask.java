package unnamed;

import android.util.Log;

public final class LoaderTask {
    public void prepare() { Log.d("LoaderTask", "prepare"); }
}
