/*
 * Keeps a buffer with a size and a head, and cost reports the weighted length of the buffer read
 * as ints. Whether that works depends on which constructor filled data.
 */
package unnamed;

public final class IndexQueue {

    public IndexQueue(int kind) {
        // Any kind other than 2 gets a 32-int array. Kind 2 gets a 16-slot Object array, which
        // weightedLength cannot read, since it casts data to int[].
        if (kind != 2) {
            data = new int[32];
            return;
        }
        data = new Object[16];
    }

    public IndexQueue(int size, int head, QueueSource source) {
        this.size = size;
        this.head = head;
        this.data = source;
    }

    public Object data;

    public int size;

    public int head;

    public final double cost() {
        return weightedLength();
    }

    /**
     * Sums the entries up to the first -1, counting odd entries as 1.4 and even ones as 1.0.
     */
    public final double weightedLength() {
        double length = 0;
        for (int i = 0; i < size; ++i) {
            int entry = ((int[]) data)[i];
            if (entry == -1) {
                break;
            }
            // Example: the entries 3, 4, -1 give 1.4 + 1.0 = 2.4, and the loop stops at -1 even if
            // size is larger.
            length += ((entry & 0x01) != 0) ? 1.4 : 1.0;
        }
        return length;
    }
}
