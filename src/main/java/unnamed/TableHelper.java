package unnamed;

import android.util.Log;

public final class TableHelper {
    public void fill(TableEntry[] tableEntries, int value) { Log.d("TableHelper", "fill " + tableEntries + " " + value); }
}
