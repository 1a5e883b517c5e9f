package unnamed;

import android.util.Log;

public final class CounterState {
    public int count;

    public void setCount(int count) { this.count = count; }
    public void update() { Log.d("CounterState", "update"); }
}
