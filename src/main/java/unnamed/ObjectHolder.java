package unnamed;

/**
 * A map kept as a linked list of nodes in insertion order, which may be changed while it is being
 * walked (NodeIterator2). put adds a key only once.
 */
public class ObjectHolder<T> {
    public TreeNode head;
    public TreeNode tail;
    public int size;

    public TreeNode get(Object key) {
        TreeNode node = head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    public final TreeNode createNode(Object key, Object value) {
        TreeNode node = new TreeNode(key, value);
        size++;
        if (tail == null) {
            head = tail = node;
        } else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        return node;
    }

    /** Adds key with value unless key is there; answers the value already there, or null. */
    public Object put(Object key, Object value) {
        TreeNode node = get(key);
        if (node != null) {
            return node.value;
        }
        createNode(key, value);
        return null;
    }

    /** Adds the object as its own key. */
    public final void put(T object) {
        put(object, object);
    }

    public final void hold(T object) {
        put(object);
    }

    public final void set(T object) {
        put(object);
    }

    public final void add(T object) {
        put(object);
    }

    public final void store(T object) {
        put(object);
    }

    public final void putOnce(T object) {
        put(object);
    }

    public Object remove(Object key) {
        TreeNode node = get(key);
        if (node == null) {
            return null;
        }
        size--;
        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;
        }
        node.next = node.prev = null;
        return node.value;
    }
}
