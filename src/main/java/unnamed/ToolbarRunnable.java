/*
 * Runnable that calls one method on the toolbar given at construction, skipping the call when that
 * toolbar is null.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
   @Override
   public final void run() {
      Toolbar toolbar = this.toolbar;
      if(toolbar == null) {
         new Invalidator().invalidate();
         return;
      }
      toolbar._̱̜͆();
   }

   public ToolbarRunnable(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   public final Toolbar toolbar;
}
