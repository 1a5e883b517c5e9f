package unnamed;

import android.util.Log;

public final class TextEntryList {
    public void fill(TextEntry[] textEntries, int value) { Log.d("TextEntryList", "fill " + textEntries + " " + value); }
}
