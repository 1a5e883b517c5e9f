package unnamed;

import android.util.Log;

public final class ObjectHelper {
    public void accept(Object object) { Log.d("ObjectHelper", "accept " + object); }
}
