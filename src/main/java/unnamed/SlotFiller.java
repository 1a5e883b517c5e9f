package unnamed;

import android.util.Log;

public final class SlotFiller {
    public void fill(LayoutSlot[] layoutSlots, int value) { Log.d("SlotFiller", "fill " + layoutSlots + " " + value); }
}
