package unnamed;

/**
 * One segment of a LockFreeQueue: a ring of up to capacity elements. When it is full it is
 * frozen and its elements move on to a next, twice larger, segment.
 */
public final class QueueNode {
    /** Returned by peekValue by a frozen segment: go on to the next one. */
    public static final Object EMPTY = new Object();

    public final int capacity;
    public final boolean singleConsumer;
    public final Object[] items;
    public int head;
    public int size;
    public boolean frozen;
    public boolean closed;
    public QueueNode next;

    public QueueNode(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.items = new Object[capacity];
    }

    /** Takes the first element: null when there is none, EMPTY when this segment is frozen. */
    public final synchronized Object peekValue() {
        if (frozen) {
            return EMPTY;
        }
        if (size == 0) {
            return null;
        }
        Object value = items[head];
        items[head] = null;
        head = (head + 1) % capacity;
        size--;
        return value;
    }

    /** 0 when added, 1 when this segment is frozen (use the next one), 2 when closed. */
    public final synchronized int tryAdd(Object element) {
        if (closed) {
            return 2;
        }
        if (frozen) {
            return 1;
        }
        if (size == capacity) {
            frozen = true;
            return 1;
        }
        items[(head + size) % capacity] = element;
        size++;
        return 0;
    }

    public final synchronized int getSize() {
        return size;
    }

    /** Closes the segment; false when it is frozen, so that the next one is to be closed. */
    public final synchronized boolean isClosed() {
        if (frozen) {
            return false;
        }
        closed = true;
        return true;
    }

    /** The segment that follows this frozen one, holding its elements. */
    public final synchronized QueueNode getNext() {
        frozen = true;
        if (next == null) {
            next = new QueueNode(capacity * 2, singleConsumer);
            next.closed = closed;
            while (size > 0) {
                next.items[next.size++] = items[head];
                items[head] = null;
                head = (head + 1) % capacity;
                size--;
            }
        }
        return next;
    }
}
