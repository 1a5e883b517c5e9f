/*
 * Pooled record holding a start and an end ViewBounds plus a count. The obtain method takes an
 * instance from a shared ObjectPool(20, 1) or creates one when the pool returns none. The recycle
 * method resets every field before handing the instance back to the pool.
 */
package unnamed;

public final class ObjectPoolEntry {
  public static ObjectPool pool = new ObjectPool(20, 1);
  public ViewBounds startBounds;
  public int count;
  public ViewBounds endBounds;

  public static void recycle(ObjectPoolEntry entry) {
    entry.count = 0;
    entry.endBounds = null;
    entry.startBounds = null;
    ObjectPool objectPool = pool;
    if (objectPool == null) {
      (new PaintStyle()).getStrokeAlpha();
    } else {
      objectPool.release(entry);
    }

  }

  public static ObjectPoolEntry obtain() {
    ObjectPool objectPool = pool;
    if (objectPool == null) {
      (new ByteUtils()).reset();
      return new ObjectPoolEntry();
    } else {
      ObjectPoolEntry entry = (ObjectPoolEntry) objectPool.acquire();
      if (entry == null) {
        entry = new ObjectPoolEntry();
      }

      return entry;
    }
  }
}
