package unnamed;

import android.util.Log;

public final class MessageBus {
    public void post(Object object) { Log.d("MessageBus", "post " + object); }
}
