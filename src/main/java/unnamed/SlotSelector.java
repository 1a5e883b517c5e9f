package unnamed;

import android.util.Log;

public final class SlotSelector {
    public void select(int value) { Log.d("SlotSelector", "select " + value); }
}
