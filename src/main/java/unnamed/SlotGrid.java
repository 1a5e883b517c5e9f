package unnamed;

import android.util.Log;

public final class SlotGrid {
    public void fill(GridCell[] gridCells, int value) { Log.d("SlotGrid", "fill " + gridCells + " " + value); }
}
