/*
 * Holds a target that run reads as a Host to fetch its items. A target that is not a Host throws
 * ClassCastException.
 */
package unnamed;

public final class HostItemsRunnable implements Runnable {
   public final ByteUtils target;

   public HostItemsRunnable(ByteUtils target, int flags) {
      this.target = target;
   }

   @Override
   public final void run() {
      Row items = ((Host) (Object) this.target).items;
   }
}
