package unnamed;

public final class RecordTable {

    public String name;
    public int width;
    public int height;
    public int depth;
    public RecordEntry[] entries;

    public RecordTable() {
        this.width = 1;
        this.height = 1;
        this.depth = 1;
        this.entries = new RecordEntry[0];
    }

    public final int indexOfKey(int key) {
        int index = 0;

        while (true) {
            RecordEntry[] entries = this.entries;
            if (index >= entries.length) {
                return -1;
            }

            if (entries[index] != null && entries[index].key == key) {
                return index;
            }

            ++index;
        }
    }
}
