package unnamed;

import android.util.Log;

public final class PingSender {
    public int[] state;

    public boolean onStateChange(int[] state) { this.state = state; return true; }
    public void ping() { Log.d("PingSender", "ping"); }
}
