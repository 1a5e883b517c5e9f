package unnamed;

import android.util.Log;

public final class OffsetCallback {
    public void onOffset(int value, int value2) { Log.d("OffsetCallback", "onOffset " + value + " " + value2); }
}
