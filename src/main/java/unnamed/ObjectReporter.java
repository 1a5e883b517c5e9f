package unnamed;

import android.util.Log;

/** Reports an object met where its caller could not go on. */
public final class ObjectReporter {
    public final void report(Object object) {
        Log.w("ObjectReporter", "cannot go on with " + object);
    }
}
