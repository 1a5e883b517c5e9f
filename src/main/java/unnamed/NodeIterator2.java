/*
 * Walks TreeNode objects through their next links, starting at holder.head. As a ResultCallback2,
 * removing the current node moves the cursor back to that node's prev, or to the head state when
 * prev is null; the following next() then continues from there.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator2 implements Iterator, ResultCallback2 {
    public TreeNode current;
    public final ObjectHolder holder;
    /**
     * True until the first next(); holder.head is read at that call, not in the constructor.
     */
    public boolean atHead;

    public NodeIterator2(ObjectHolder holder2) {
        holder = holder2;
        atHead = true;
    }

    @Override
    public final boolean hasNext() {
        if (atHead) {
            return holder.head != null;
        }

        TreeNode node = current;
        return node != null && node.next != null;
    }

    @Override
    public final Object next() {
        TreeNode node;
        if (atHead) {
            atHead = false;
            node = holder.head;
        } else {
            node = current != null ? current.next : null;
        }
        current = node;
        return node;
    }

    @Override
    public final void onRemoved(TreeNode node) {
        if (node == current) {
            boolean z = true;
            current = current.prev;
            if (current != null) {
                z = false;
            }
            atHead = z;
        }
    }
}
