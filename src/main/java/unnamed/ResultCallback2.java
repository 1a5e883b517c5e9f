/*
 * A callback that receives a removed tree node; K and V go unused.
 */
package unnamed;

public interface ResultCallback2<K, V> {

  void onRemoved(TreeNode node);
}
