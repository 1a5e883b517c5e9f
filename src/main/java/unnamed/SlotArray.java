package unnamed;

import android.util.Log;

public final class SlotArray {
    public void fill(Slot[] slots, int value) { Log.d("SlotArray", "fill " + slots + " " + value); }
}
