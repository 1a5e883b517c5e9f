package unnamed;

import android.util.Log;

public final class EntrySorter {
    public void sort(RecordEntry[] entries, int value) { Log.d("EntrySorter", "sort " + entries + " " + value); }
    public void sort(SortEntry[] sortEntries, int value) { Log.d("EntrySorter", "sort " + sortEntries + " " + value); }
}
