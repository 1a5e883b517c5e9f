/*
 * Builds the slot rows for a renderer from three cache file arrays. The row count is the largest
 * entry count found at state n2 among the non-null files of the first array, with at least one
 * row. Each row then takes either the first or the second array as its source, chosen by a bit of
 * the mask s.
 */
package unnamed;

public final class ParamSlots {
    public SlotRow[] rows;
    public final FrameRenderer renderer;

    public ParamSlots(FrameRenderer frameRenderer, CacheFile[] arrcacheFile, CacheFile[] arrcacheFile2, short s, int n, int n2, CacheFile[] arrcacheFile3, String[] arrstring) {
        this.renderer = frameRenderer;
        int n4 = 0;
        for (CacheFile cacheFile : arrcacheFile) {
            if (cacheFile == null) continue;
            TouchState[] arrtouchState = cacheFile.info.states;
            // An out-of-range state index falls back to state 0, so a file with fewer states still
            // counts toward the row count.
            int n7 = n2 >= arrtouchState.length ? 0 : n2;
            n4 = Math.max(arrtouchState[n7].entries.length, n4);
        }
        // At least one row is made even when no file is present or all entry lists are empty.
        this.rows = new SlotRow[Math.max(1, n4)];
        for (int n3 = 0; n3 < this.rows.length; n3++) {
            // Bit (n3 % n) of s selects the second source array for this row
            CacheFile[] source = (s & 1 << n3 % n) > 0 ? arrcacheFile2 : arrcacheFile;
            this.rows[n3] = new SlotRow(this, source, n2, n3, arrcacheFile3, arrstring);
        }
    }

    public SlotEntry[] entries;
    public Frame[] frames;
}
