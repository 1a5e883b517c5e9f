/*
 * A NodeIterator whose first pick from a pair node is its next link and whose second pick is its
 * prev link.
 */
package unnamed;

public final class PairSelector extends NodeIterator {
    public PairSelector(TreeNode leaf, TreeNode left) {
        super(leaf, left);
    }

    @Override
    public final TreeNode pickFirst(TreeNode pair) {
        return pair.next;
    }

    @Override
    public final TreeNode pickSecond(TreeNode pair) {
        return pair.prev;
    }
}
