package unnamed;

import android.util.Log;

public final class ByteSink {
    public boolean released;

    @Override
    public void finalize() { released = true; }
    public void write(byte[] bytes) { Log.d("ByteSink", "write " + bytes); }
}
