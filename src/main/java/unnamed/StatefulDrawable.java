package unnamed;

import android.util.Log;

public final class StatefulDrawable {
    public boolean stateful;
    public int[] state;

    public boolean isStateful() { return stateful; }
    public void jumpToCurrentState() { Log.d("StatefulDrawable", "jumpToCurrentState"); }
    public StatefulDrawable mutate() { return this; }
    public void invalidateState() { Log.d("StatefulDrawable", "invalidateState"); }
    public boolean onStateChange(int[] state) { this.state = state; return true; }
    public void refresh() { Log.d("StatefulDrawable", "refresh"); }
}
