package unnamed;

import android.util.Log;

public final class ObjectSink {
    public void accept(Object object) { Log.d("ObjectSink", "accept " + object); }
}
