/*
 * Drives a RecyclerView smooth scroll toward an adapter position. onAnimation is called with the
 * distance of each scroll step. On a pending first run it passes the sign of the target direction
 * to the RecyclerView. It then checks whether the target view sits at the wanted adapter position;
 * if it does, onTargetFound fills the shared action, the action runs and the scroll stops. While
 * still searching, it counts down the remaining distance and, once that is spent, plans another
 * leg of 10000 along the normalized direction. stop clears all of this state and detaches from the
 * layout manager and the RecyclerView.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.keplerproject.luajava.CPtr;

abstract public class SmoothScroller {

   /**
    * The adapter position being scrolled to; -1 means there is none, and onAnimation then stops.
    */
   public int mTargetPosition = -1;

   public RecyclerView mRecyclerView;

   /**
    * The layout manager the scroll runs on; its target field points back to this scroller until
    * stop clears it.
    */
   public ChildContainer mLayoutManager;

   public boolean mFlag;

   /**
    * Set when the next step should pass the direction signs to the RecyclerView; it is cleared
    * after that step and set again after a jump.
    */
   public boolean mPendingInitialRun;

   /**
    * stop returns at once unless this is set, and the searching branch of onAnimation runs only
    * while it is set.
    */
   public boolean mRunning;

   /**
    * The view found for the target, which is checked against mTargetPosition on the next step.
    */
   public View mTargetView;

   /**
    * A single action object reused on every step; onTargetFound and the countdown both write into
    * it before runIfNecessary applies it.
    */
   public final SmoothScrollAction mRecyclingAction = new SmoothScrollAction();

   /**
    * Asks the layout manager for the direction toward targetPosition when it implements
    * PointProvider; otherwise it logs a warning naming PointProvider and returns null, which
    * callers treat as having no direction.
    */
   public final PointF computeScrollVectorForPosition(int targetPosition) {
      ChildContainer layoutManager = this.mLayoutManager;
      PointF vector;
      if (layoutManager instanceof PointProvider) {
         vector = ((PointProvider) layoutManager).pointAt(targetPosition);
         return vector;
      } else {
         StringBuilder builder = LookupTables.newBuilder(
            "You should override computeScrollVectorForPosition when the LayoutManager does not implement ");
         String canonicalName;
         if (PointProvider.class == null) {
            //noinspection ConstantConditions
            new ViewHelper().setScaleX(Float.intBitsToFloat(0xfffffffe));
            return new PointF();
         } else {
            canonicalName = PointProvider.class.getCanonicalName();
         }
         if (builder == null) {
            //noinspection ConstantConditions
            new ViewHelper().getScaleX();
            return new PointF();
         } else {
            builder.append(canonicalName);
         }
         if (builder == null) {
            //noinspection ConstantConditions
            new ErrorHandler().onError();
            return new PointF();
         } else {
            Log.w("RecyclerView", builder.toString());
            return null;
         }
      }
   }

   /**
    * dx and dy are the distance scrolled in this step; they are subtracted from the remaining
    * distance counters below.
    */
   public final void onAnimation(int dx, int dy) {
      RecyclerView recyclerView = mRecyclerView;
      int adapterPosition = -1;
      // With no target, or with no RecyclerView attached, the scroller stops; stop does nothing if
      // the scroller is not running.
      if (mTargetPosition == -1) {
         stop();
      } else {
         if (recyclerView == null) {
            //noinspection ConstantConditions
            if (this == null) {
               new ViewHelper().getTranslateX();
               return;
            }
            stop();
         }
      }
      // This runs only on a pending first run, before the target view is known. Only the sign of
      // each component is passed on; for example, a vector of (0, -3.5) gives steps (0, -1).
      if (mPendingInitialRun && mTargetView == null && mLayoutManager != null) {
         int targetPosition = mTargetPosition;
         //noinspection ConstantConditions
         if (this == null) {
            new ByteUtils().reset();
            return;
         }
         PointF vector = computeScrollVectorForPosition(targetPosition);
         if (vector != null && (vector.x != 0 || vector.y != 0)) {
            int stepX = (int) Math.signum(vector.x);
            int stepY = (int) Math.signum(vector.y);
            if (recyclerView == null) {
               //noinspection ConstantConditions
               new StateHelper().stop();
               return;
            }
            recyclerView._̹͆̕(stepX, stepY, null);
         }
      }
      // Cleared whether or not the nudge ran, so it happens at most once per start or jump.
      mPendingInitialRun = false;
      if (mTargetView != null) {
         // verify target position
         Objects.requireNonNull(mRecyclerView);
         BaseViewHolder holder = RecyclerView._̄͛̅(mTargetView);
         if (holder != null) {
            //noinspection ConstantConditions
            if (holder == null) {
               new VectorPath().getTrimPathEnd();
               return;
            }
            adapterPosition = holder.getAdapterPosition();
         }
         // A null holder leaves adapterPosition at -1, which never equals a non-negative target.
         // On a match, onTargetFound sets up the action, the action runs on the RecyclerView, and
         // the scroll stops.
         if (adapterPosition == mTargetPosition) {
            View targetView = mTargetView;
            LayoutHelper2 state = recyclerView._̘͛ͤ;
            SmoothScrollAction action = mRecyclingAction;
            //noinspection ConstantConditions
            if (this == null) {
               new LinearLayoutManager()._͈̤̝(false);
               return;
            }
            onTargetFound(targetView, action);
            SmoothScrollAction recyclingAction = mRecyclingAction;
            //noinspection ConstantConditions
            if (recyclingAction == null) {
               ErrorRecord record = new ErrorRecord();
               new ErrorHandler().handle(record);
               return;
            }
            recyclingAction.runIfNecessary(recyclerView);
            //noinspection ConstantConditions
            if (this == null) {
               new TaskFactory().reset();
               return;
            }
            stop();
         } else {
            // The stale target view is dropped so that the search continues on later steps.
            Log.e("RecyclerView", "Passed over target position while smooth scrolling.");
            mTargetView = null;
         }
      }
      if (mRunning) {
         LayoutHelper2 state = recyclerView._̘͛ͤ;
         SmoothScrollAction action = mRecyclingAction;
         // This is cast to PointScroller here and in stop, so any other subclass fails with a
         // ClassCastException.
         PointScroller scroller = (PointScroller) this;
         ChildContainer layoutManager = scroller.mRecyclerView._͔̃̽;
         if (layoutManager == null) {
            //noinspection ConstantConditions
            new ChatLogHelper().clear();
            return;
         }

         // An empty adapter has no position to reach, so the scroll stops.
         if (layoutManager.getItemCount() == 0) {
            //noinspection ConstantConditions
            if (scroller == null) {
               RecyclerScrollListener emptyState = new RecyclerScrollListener();
               new LinearLayoutManager()._ͩ̐ͪ(emptyState);
               return;
            } else {
               scroller.stop();
            }
         } else {
            // the remaining distance drops to 0 once it is used up or changes sign
            int oldDx = scroller.dxVelocity;
            int newDx = oldDx - dx;
            // For example, 300 remaining with dx 120 leaves 180; 100 remaining with dx 120 gives
            // -20, the product is negative, and the counter becomes 0.
            if (oldDx * newDx <= 0) {
               newDx = 0;
            }
            scroller.dxVelocity = newDx;
            int oldDy = scroller.dyVelocity;
            int newDy = oldDy - dy;
            if (oldDy * newDy <= 0) {
               newDy = 0;
            }
            scroller.dyVelocity = newDy;
            // Once both counters are spent, a new leg is planned from a fresh direction toward the
            // target.
            if (newDx == 0 && newDy == 0) {
               int pending = scroller.mTargetPosition;
               //noinspection ConstantConditions
               if (scroller == null) {
                  new TaskFactory().reset();
                  return;
               }
               PointF direction = scroller.computeScrollVectorForPosition(pending);
               if (direction != null && (direction.x != 0 || direction.y != 0)) {
                  // The direction is normalized to unit length; for example, (3, 4) has length 5
                  // and becomes (0.6, 0.8), which sets the counters to 6000 and 8000.
                  float length = (float) Math.sqrt(
                     direction.x * direction.x +
                        direction.y * direction.y
                  );
                  direction.x /= length;
                  direction.y /= length;
                  scroller.vector = direction;
                  scroller.dxVelocity = (int) (direction.x * 10000.0F);
                  scroller.dyVelocity = (int) (direction.y * 10000.0F);
                  //noinspection ConstantConditions
                  if (scroller == null) {
                     new CPtr().getPeer();
                     return;
                  }
                  // The time for 10000 and both counters are multiplied by 1.2 and truncated to
                  // int; for example, counters of 6000 and 8000 give an action of 7200 and 9600.
                  int time = scroller.calculateTimeForDistance(10000);
                  int scaledTime = (int) (time * 1.2f);
                  int scaledDx = (int) (scroller.dxVelocity * 1.2f);
                  int scaledDy = (int) (scroller.dyVelocity * 1.2f);
                  LinearInterpolator interpolator = scroller.interpolator;
                  if (action == null) {
                     Activity activity = new Activity();
                     //noinspection ConstantConditions
                     new ActivityCallbacks2().onActivityPreDestroyed(activity);
                     return;
                  } else {
                     action.update(scaledDx, scaledDy, scaledTime, interpolator);
                  }
               } else {
                  // Without a direction, the action is set to jump straight to the target position
                  // and the scroll stops; the local recyclerView stays usable after stop clears
                  // the field.
                  action.jumpToPosition = scroller.mTargetPosition;
                  //noinspection ConstantConditions
                  if (scroller == null) {
                     //noinspection ConstantConditions
                     new ViewHelper().getTranslateX();
                     return;
                  }
                  scroller.stop();
               }
            }
         }
         boolean hasTarget = false;
         // A non-negative jumpToPosition, read before the action runs, marks this step as a jump.
         if (action.jumpToPosition >= 0) {
            hasTarget = true;
            //noinspection ConstantConditions
            if (action == null) {
               new FlagHolder().clear();
               return;
            }
         }
         action.runIfNecessary(recyclerView);
         // After a jump, if the scroller is still running, the next step passes the direction
         // signs again, and the RecyclerView's pending runnable is run immediately.
         if (hasTarget && mRunning) {
            mPendingInitialRun = true;
            RunnableHolder pending = recyclerView._͓̊͆;
            //noinspection ConstantConditions
            if (pending == null) {
               new NullGuardT().run();
               return;
            }
            pending.run();
         }
      }
   }

   /**
    * Returns early when not running. It then resets the PointScroller's counters and vector, sets
    * the RecyclerView state's pendingPosition to -1, and clears every target field.
    */
   public final void stop() {
      if (!mRunning) {
         return;
      }
      mRunning = false;
      PointScroller scroller = (PointScroller) this;
      scroller.dyVelocity = 0;
      scroller.dxVelocity = 0;
      scroller.vector = null;
      // This must run before mRecyclerView is set to null below.
      mRecyclerView._̘͛ͤ.pendingPosition = -1;
      mTargetView = null;
      mTargetPosition = -1;
      mPendingInitialRun = false;
      ChildContainer lm = this.mLayoutManager;
      // The layout manager is unhooked only while it still points at this scroller, so a newer
      // scroller installed there is kept.
      if (lm.target == this) {
         lm.target = null;
      }
      mLayoutManager = null;
      mRecyclerView = null;
   }

   /**
    * Called once the view at the target position has been found.
    */
   public abstract void onTargetFound(final View targetView, final SmoothScrollAction action);
}
