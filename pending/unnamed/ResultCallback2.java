package unnamed;

public interface ResultCallback2<K, V> {

  void onResult(TreeNode node);
}
