package unnamed;

import android.util.Log;

public final class NodeVisitor {
    public void visit(ItemNode itemNode) { Log.d("NodeVisitor", "visit " + itemNode); }
}
