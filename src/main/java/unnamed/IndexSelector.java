package unnamed;

import android.util.Log;

public final class IndexSelector {
    public void select(int value) { Log.d("IndexSelector", "select " + value); }
}
