/*
 * Forwards adapter data-set notifications to a LayoutDispatcher. A change triggers refresh only
 * while the dispatcher reports being attached, and an invalidation always calls invalidate.
 */
package unnamed;

import android.database.DataSetObserver;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class DispatcherDataObserver extends DataSetObserver {
   public final LayoutDispatcher dispatcher;

   public DispatcherDataObserver(LayoutDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onChanged() {
      LayoutDispatcher current = this.dispatcher;
      if (current == null) {
         (new ViewHelper()).getGroupName();
         return;
      }

      // Changes that arrive while the dispatcher is detached are dropped, not queued, so nothing
      // refreshes them later.
      boolean attached = current.isAttached();
      if (attached) {
         current = this.dispatcher;
         if (current == null) {
            (new AndroidDispatcherFactory()).hintOnError();
            return;
         }

         current.refresh();
      }

   }

   @Override
   public final void onInvalidated() {
      LayoutDispatcher current = this.dispatcher;
      if (current == null) {
         (new ViewHelper()).getPivotX();
         return;
      }

      // Invalidation is passed on whatever the attachment state.
      current.invalidate();
   }
}
