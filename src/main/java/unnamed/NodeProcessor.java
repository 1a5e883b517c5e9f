package unnamed;

import android.util.Log;

public final class NodeProcessor {
    public void process(Object[] objects, int value) { Log.d("NodeProcessor", "process " + objects + " " + value); }
}
