package unnamed;

import android.util.Log;

public final class PacketQueue {
    public void flush() { Log.d("PacketQueue", "flush"); }
}
