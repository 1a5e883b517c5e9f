package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a linked map's entries from one entry to another (pickFirst steps forward, pickSecond
 * back), staying valid when entries are removed while it walks (onRemoved).
 */
public abstract class NodeIterator implements Iterator<TreeNode>, ResultCallback2 {
    public TreeNode expectedEnd;
    public TreeNode next;

    public NodeIterator(TreeNode start, TreeNode expectedEnd) {
        this.expectedEnd = expectedEnd;
        this.next = start;
    }

    public abstract TreeNode pickFirst(TreeNode entry);

    public abstract TreeNode pickSecond(TreeNode entry);

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final TreeNode next() {
        TreeNode result = next;
        if (result == null) {
            throw new NoSuchElementException();
        }
        next = nextNode();
        return result;
    }

    private TreeNode nextNode() {
        if (next == expectedEnd || expectedEnd == null) {
            return null;
        }
        return pickFirst(next);
    }

    @Override
    public final void onRemoved(TreeNode entry) {
        if (expectedEnd == entry && entry == next) {
            next = null;
            expectedEnd = null;
        }
        if (expectedEnd == entry) {
            expectedEnd = pickSecond(expectedEnd);
        }
        if (next == entry) {
            next = nextNode();
        }
    }
}
