package unnamed;

import android.util.Log;

public final class ByteConsumer {
    public void accept(byte[] bytes) { Log.d("ByteConsumer", "accept " + bytes); }
}
