package unnamed;

import android.util.Log;

public final class TileCounter {
    public int count;

    public void set(int value, int value2) { Log.d("TileCounter", "set " + value + " " + value2); }
    public void add(int value) { count += value; }
    public void clear() { count = 0; }
    public void reset() { count = 0; }
}
