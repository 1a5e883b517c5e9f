package unnamed;

import android.util.Log;

public final class ValueHandler {
    public void handle(int value) { Log.d("ValueHandler", "handle " + value); }
}
