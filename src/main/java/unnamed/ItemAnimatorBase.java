/*
 * Base for recycler-view item animators: it holds default durations, an optional listener and a
 * list of animation records, and leaves running, changing, dispatching and cancelling animations
 * to subclasses. getMovementFlags classifies a holder from its flags and positions, animateHolder
 * finishes a holder once its animation ends by detaching its view from the owning recycler view's
 * child bookkeeping, and clearItems resets and drops the records.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemAnimatorBase {
    /**
     * Only a RecyclerAnimatorListener works here, since animateHolder casts it; while this is
     * null, animateHolder does nothing.
     */
    public ChildListHolder2 mListener = null;
    public ArrayList<AnimationInfo> infos = new ArrayList<>();
    public long addDuration = 120L;
    public long removeDuration = 120L;
    public long moveDuration = 250L;
    public long changeDuration = 250L;

    public abstract boolean isRunning();

    public abstract boolean animateChange(BaseViewHolder oldHolder, BaseViewHolder newHolder, ViewBounds preInfo, ViewBounds postInfo);

    public abstract void dispatchAnimations();

    public abstract void cancelAnimation(BaseViewHolder holder);

    /**
     * Keeps flag bits 2, 4 and 8 (mask 14). An invalid holder yields 4 alone. Otherwise, if bit 4
     * is clear and the old position and the position from the owning recycler view are both known
     * and differ, bit 2048 is added. Example: flags 0x2B, old position 3, current position 5 gives
     * 10 | 2048 = 2058.
     */
    public static int getMovementFlags(BaseViewHolder holder) {
        int flags = holder.flags & 14;
        if (holder == null) {
            new ViewHelper().getLocalMatrix();
            return -8;
        }
        if (holder.isInvalid()) {
            return 4;
        } else {
            if ((flags & 4) == 0) {
                int oldPos = holder.oldPosition;
                RecyclerView recyclerView = holder.ownerRecyclerView;
                int pos;
                // Without an owning recycler view the current position is -1, so no move is
                // reported.
                if (recyclerView == null) {
                    pos = -1;
                } else {
                    pos = recyclerView._̷̙͕(holder);
                }
                // the holder moved when its old and current positions differ
                if (oldPos != -1 && pos != -1 && oldPos != pos) {
                    flags |= 2048;
                }
            }

            return flags;
        }
    }

    /**
     * Called for a holder whose animation has ended: it becomes recyclable again and loses its
     * change links, and unless flag 16 is set its view is taken out of the listener's recycler
     * view children. The view counts as removed unless the child indexer lists it with its bit
     * clear; a kept view that is temporarily detached is instead removed as a detached view.
     */
    public final void animateHolder(BaseViewHolder holder) {
        ChildListHolder2 listener = this.mListener;
        if (listener != null) {
            RecyclerAnimatorListener animatorListener = (RecyclerAnimatorListener) listener;
            Objects.requireNonNull(animatorListener);
            boolean removed = true;
            if (holder == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new SaveStateCallbacks().onActivitySaveInstanceState(activity, bundle);
                return;
            }
            holder.setIsRecyclable(true);
            // A shadowed link survives only while a changed holder still pairs with it; the
            // changed link is cleared either way.
            if (holder.shadowedHolder != null && holder.changedHolder == null) {
                holder.shadowedHolder = null;
            }

            holder.changedHolder = null;
            if ((holder.flags & 16) == 0) {
                RecyclerView recyclerView = animatorListener.recyclerView;
                View itemView = holder.itemView;
                if (recyclerView == null) {
                    LayoutHelper2 layoutHelper = new LayoutHelper2();
                    new LinearLayoutManager()._̤̿̔(layoutHelper);
                    return;
                }
                recyclerView._̴̨͍();
                ChildHelper childHelper = recyclerView._̱̬̫;
                ChildIndexer indexer = (ChildIndexer) childHelper.indexer;
                if (indexer == null) {
                    new ContextHelper().getChangingConfigurations();
                    return;
                }

                // An index of -1 means the indexer does not list the view; it is still passed to
                // hideView and counts as removed.
                int offsetIndex = indexer.indexOfChild(itemView);
                if (offsetIndex == -1) {
                    if (childHelper == null) {
                        new PaintStyle().setFillAlpha(Float.intBitsToFloat(-2));
                        return;
                    }

                    childHelper.hideView(itemView);
                } else {
                    BitFlags flags = childHelper.flags;
                    if (flags == null) {
                        new FilterHelper().setEnabled(true);
                        return;
                    }
                    // A set bit is cleared, the view hidden and its indexer entry removed; a clear
                    // bit leaves the child untouched and marks it as not removed.
                    if (flags.isSet(offsetIndex)) {
                        BitFlags currentFlags = childHelper.flags;
                        if (currentFlags == null) {
                            Object payload = new Object();
                            new ObjectReporter().report(payload);
                            return;
                        }
                        currentFlags.clear(offsetIndex);
                        if (childHelper == null) {
                            new LayoutHelper().reset();
                            return;
                        }

                        childHelper.hideView(itemView);
                        ChildIndexer currentIndexer = (ChildIndexer) childHelper.indexer;
                        if (currentIndexer == null) {
                            new ViewHelper().getRotation();
                            return;
                        }
                        currentIndexer.removeAt(offsetIndex);
                    } else {
                        removed = false;
                    }
                }

                if (removed) {
                    // The holder found from the view is tracked and then untracked in the
                    // recycler, in that order.
                    BaseViewHolder removedHolder = RecyclerView._̄͛̅(itemView);
                    Recycler tracker = recyclerView.mRecycler;
                    if (tracker == null) {
                        Bundle bundle = new Bundle();
                        new BundleHandler().onSaveInstanceState(bundle);
                        return;
                    }

                    tracker.track(removedHolder);
                    Recycler currentTracker = recyclerView.mRecycler;
                    if (currentTracker == null) {
                        LayoutHelper2 layoutHelper = new LayoutHelper2();
                        new LinearLayoutManager()._ͩ̐ͪ(layoutHelper);
                        return;
                    }

                    currentTracker.untrack(removedHolder);
                }

                boolean notRemoved = !removed;
                if (recyclerView == null) {
                    Bundle bundle = new Bundle();
                    new ComponentActivity().onCreate(bundle);
                    return;
                }
                // Gets true when the view stayed a child, false when it was removed.
                recyclerView._̞̟̂(notRemoved);

                if (!removed) {
                    if (holder == null) {
                        Activity activity = new Activity();
                        new PauseCallbacks().onActivityPaused(activity);
                        return;
                    }
                    // Only a kept child reaches this step, and only if it is temporarily detached.
                    if (holder.isTmpDetached()) {
                        RecyclerView ownerView = animatorListener.recyclerView;
                        View detachedView = holder.itemView;
                        if (ownerView == null) {
                            new LinearLayoutManager()._͈̤̝(true);
                            return;
                        }
                        ownerView.removeDetachedView(detachedView, false);
                    }
                }
            }

        }
    }

    /**
     * Resets each record in list order, then empties the list; the count is read once before the
     * loop, so an empty list goes straight to the clear.
     */
    public final void clearItems() {
        ArrayList<AnimationInfo> list = this.infos;
        if (list == null) {
            new ViewHelper().setPivotX(6e-45F);
            return;
        }

        int size = list.size();
        for (int index = 0; index < size; index++) {
            ArrayList<AnimationInfo> current = this.infos;
            if (current == null) {
                new ArgHandler().handle(-4);
                return;
            }

            current.get(index).reset();
        }

        ArrayList<AnimationInfo> remaining = this.infos;
        if (remaining == null) {
            new ViewHelper().getScaleY();
            return;
        }
        remaining.clear();
    }
}
