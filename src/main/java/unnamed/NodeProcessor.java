package unnamed;

import android.util.Log;

public final class NodeProcessor {
    public void process(Object[] nodes, int value) { Log.d("NodeProcessor", "process " + nodes + " " + value); }
}
