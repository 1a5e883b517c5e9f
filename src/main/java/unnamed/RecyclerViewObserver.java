/*
 * Queues adapter changes for one RecyclerView as pending updates in the view's shared state.
 * onInserted, onMoved and onChanged each add an item of kind 4, 2 or 1 with the position and a
 * count of 1 to the state's list, OR that kind into its bits, and schedule a layout only for the
 * first queued item. scheduleLayout either posts the view's layout task on the next animation
 * frame or flags the view and requests a layout. onReady updates view flags and requests a layout
 * unless the state is ready.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecyclerViewObserver extends BaseEventHandler {
   public final void scheduleLayout() {
      // Post the pending update on the next animation frame when possible, otherwise request a layout.
      if(RecyclerView._͖͙̐) {
         RecyclerView view = this.recyclerView;
         // Both view flags must be set to post on the frame; otherwise control falls through to
         // the layout request.
         if(view._̌́ͧ && view._̗̼̓) {
            LayoutRunnable task = view._̟͍͡;
            ViewHelper3.postOnFrame(view, task);
            return;
         }
      }
      RecyclerView view = this.recyclerView;
      // This flag is set only on the requestLayout path, not when the task is posted on the frame.
      view._̙͆͡ = true;
      if(view == null) {
         new VectorPath().setTrimPathStart(0.0F);
         return;
      }
      view.requestLayout();
   }

   @Override
   public final void onInserted(int position) {
      RecyclerView view = this.recyclerView;
      if(view == null) {
         new VectorPath().setStrokeAlpha(Float.intBitsToFloat(0xfffffffa));
         return;
      }
      // Each handler makes this call on the view before queuing anything.
      view._̄ۦ̮(null);
      RecyclerState state = this.recyclerView._̹̼͔;
      ArrayList<RecyclerViewItem> items = state.items;
      if(state == null) {
         new TaskQueue().clear();
         return;
      }
      // Kinds 4, 2 and 1 are distinct bits, so state.bits can record which kinds are queued.
      RecyclerViewItem item = state.create$db_release(4, position, 1, null);
      if(items == null) {
         Activity activity = new Activity();
         new LifecycleTracker().onActivityPreDestroyed(activity);
         return;
      }
      items.add(item);
      // OR-ing keeps earlier kinds: after a change and a move, an insert leaves bits 1 | 2 | 4 =
      // 7.
      state.bits |= 4;
      // Read after the add, so size 1 means the queue was empty before this update.
      ArrayList<RecyclerViewItem> pending = state.items;
      if(pending == null) {
         new StatefulDrawable().isStateful();
         return;
      }
      // Only the first pending update schedules a layout.
      if(pending.size() == 1) {
         if(this == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPreDestroyed(activity);
            return;
         }
         this.scheduleLayout();
      }
   }

   @Override
   public final void onMoved(int position) {
      RecyclerView view = this.recyclerView;
      if(view == null) {
         new TaskQueue().resize(-5, -1);
         return;
      }
      view._̄ۦ̮(null);
      RecyclerState state = this.recyclerView._̹̼͔;
      ArrayList<RecyclerViewItem> items = state.items;
      if(state == null) {
         new EventSource().dispatch();
         return;
      }
      RecyclerViewItem item = state.create$db_release(2, position, 1, null);
      if(items == null) {
         new StatefulDrawable().isStateful();
         return;
      }
      items.add(item);
      state.bits |= 2;
      ArrayList<RecyclerViewItem> pending = state.items;
      if(pending == null) {
         new ConfigDrawable().getChangingConfigurations();
         return;
      }
      // Later updates join the layout already scheduled by the first one.
      if(pending.size() == 1) {
         if(this == null) {
            new Scheduler().cancel();
            return;
         }
         this.scheduleLayout();
      }
   }

   @Override
   public final void onChanged(int position) {
      RecyclerView view = this.recyclerView;
      if(view == null) {
         Object value = new Object();
         new ValueHolder<>().set(value);
         return;
      }
      view._̄ۦ̮(null);
      RecyclerState state = this.recyclerView._̹̼͔;
      ArrayList<RecyclerViewItem> items = state.items;
      if(state == null) {
         new VectorPath().getTrimPathEnd();
         return;
      }
      RecyclerViewItem item = state.create$db_release(1, position, 1, null);
      if(items == null) {
         new Scheduler().pause();
         return;
      }
      items.add(item);
      state.bits |= 1;
      ArrayList<RecyclerViewItem> pending = state.items;
      if(pending == null) {
         new VectorPath().getFillColor();
         return;
      }
      if(pending.size() == 1) {
         if(this == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityStarted(activity);
            return;
         }
         this.scheduleLayout();
      }
   }

   public RecyclerViewObserver(RecyclerView view) {
      this.recyclerView = view;
   }

   @Override
   public final void onReady() {
      RecyclerView view = this.recyclerView;
      if(view == null) {
         new BufferWriter().flush();
         return;
      }
      view._̄ۦ̮(null);
      RecyclerView current = this.recyclerView;
      current._̘͛ͤ._̲̄͝ = true;
      if(current == null) {
         new VectorPath().getStrokeColor();
         return;
      }
      current._̧͎͡(true);
      RecyclerState state = this.recyclerView._̹̼͔;
      if(state == null) {
         new VectorPath().setTrimPathStart(Float.intBitsToFloat(0xfffffffc));
         return;
      }
      // A state that reports ready gets no extra layout request.
      if(!state.isReady()) {
         RecyclerView target = this.recyclerView;
         if(target == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPaused(activity);
            return;
         }
         target.requestLayout();
      }
   }

   /**
    * Every handler reaches the pending state through this view.
    */
   public final RecyclerView recyclerView;
}
