/*
 * Schedules and runs item-view prefetching for a set of RecyclerViews between frames.
 * onPrefetchPosition stores scroll velocity on a view and posts this runnable once per pending
 * frame. run then derives a nanosecond deadline from the latest drawing time of the visible views
 * and hands it to flushPrefetch. flushPrefetch turns each visible view's collected positions into
 * ScrollState tasks, sorts them with COMPARATOR and prefetches each through prefetchPosition,
 * descending into nested RecyclerViews held by prefetched holders. frameTimeNs links the two ends:
 * it is nonzero only while a run is posted.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class PrefetchWorker implements Runnable {
    public static final ThreadLocal<PrefetchWorker> LOCAL = new ThreadLocal<>();
    /**
     * Shared ordering used to sort the task list in flushPrefetch.
     */
    public static PrefetchComparator COMPARATOR = new PrefetchComparator();
    /**
     * Views whose prefetch positions are gathered on each run; only those whose window is VISIBLE
     * take part.
     */
    public ArrayList<RecyclerView> recyclerViews = new ArrayList<>();
    /**
     * Pool of task objects reused across runs. Entries are overwritten in place, and new ones are
     * appended only when a run needs more tasks than earlier runs created.
     */
    public ArrayList<ScrollState> scrollStates = new ArrayList<>();
    /**
     * Zero means no run is posted. onPrefetchPosition stores the view's nano time here, and run
     * resets it in its finally block.
     */
    public long frameTimeNs;
    /**
     * Added to the drawing time, after conversion to nanoseconds, to form the prefetch deadline.
     */
    public long offsetNs;

    @Override
    public final void run() {
        try {
            Trace.beginSection("RV Prefetch");
            if (recyclerViews.isEmpty()) {
                return;
            }
            // Takes the latest drawing time, in milliseconds, among visible views. Views that are
            // not visible are skipped so they cannot move the deadline.
            int size = recyclerViews.size();
            long current_offset = 0L;
            for (int i2 = 0; i2 < size; i2++) {
                RecyclerView view = recyclerViews.get(i2);
                final int visibility = view.getWindowVisibility();
                if (visibility != View.VISIBLE) {
                    continue;
                }
                current_offset = Math.max(view.getDrawingTime(), current_offset);
            }

            // With no visible view, or no drawing time yet, no deadline exists and nothing is
            // prefetched. Otherwise a drawing time of 16 ms gives 16,000,000 ns plus offsetNs.
            if (current_offset == 0L) {
                return;
            }
            flushPrefetch(TimeUnit.MILLISECONDS.toNanos(current_offset) + offsetNs);
        } finally {
            // Cleared even on an early return or an exception, so the next onPrefetchPosition call
            // can post a fresh run.
            frameTimeNs = 0L;
            Trace.endSection();
        }
    }

    public final BaseViewHolder prefetchPosition(RecyclerView view, int position, long deadline) {
        boolean is_found = false;
        int j = 0, childCount = view.mChildHelper.getChildCount();
        // an attached, still valid holder for this position needs no prefetch
        for (;;) {
            if (j < childCount) {
                BaseViewHolder holder = RecyclerView._̄͛̅(view.mChildHelper.getChildAt(j));
                if (holder.position == position && !holder.isInvalid()) {
                    is_found = true;
                    break;
                }
                j++;
                continue;
            }
            break;
        }

        if (is_found) {
            return null;
        }

        // The position has no usable attached holder, so the recycler is asked for one that must
        // be ready by the deadline. The call in finally runs even if getForPrefetch throws.
        Recycler recycler = view.mRecycler;
        BaseViewHolder findHolder = null;
        try {
            view._̬̩͒();
            findHolder = recycler.getForPrefetch(position, deadline);
            if (findHolder != null) {
                // A valid scrap holder is taken back out of scrap; any other holder goes to
                // recycleViewHolderInternal. Either way the holder is returned, or null if none
                // was produced.
                if (findHolder.isScrap() && !findHolder.isInvalid()) {
                    recycler.unscrapView(findHolder.itemView);
                } else {
                    recycler.recycleViewHolderInternal(findHolder, false);
                }
            }
        } finally {
            view._̥̦̏(false);
        }
        return findHolder;
    }

    // Gathers the prefetch positions of all visible views, sorts them and prefetches them up to the deadline.
    public final void flushPrefetch(long deadline) {
        ArrayList<RecyclerView> recycle_views = recyclerViews;
        if (recycle_views == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        int size = recycle_views.size();
        int totalTasks = 0;
        for (int i = 0; i < size; i++) {
            ArrayList<RecyclerView> recyclerView_list = recyclerViews;
            if (recyclerView_list == null) {
                new ShortPair().reset();
                return;
            }
            RecyclerView view = recyclerView_list.get(i);
            if (view == null) {
                new LayoutHelper().onStateChange(new int[2]);
                return;
            }
            final int windowVisibility = view.getWindowVisibility();
            if (windowVisibility != View.VISIBLE) {
                continue;
            }
            PrefetchPositions prefetch_positions = view._̀ͭ͢;
            if (prefetch_positions == null) {
                new ErrorReporter().report();
                return;
            }
            // collect fills positions with (position, distance) pairs and sets count to the number
            // of pairs; the running total sizes the task list below.
            prefetch_positions.collect(view, false);
            totalTasks += view._̀ͭ͢.count;
        }

        ArrayList<ScrollState> scrollStates_list = scrollStates;
        if (scrollStates_list == null) {
            new ComponentActivity().setContentView(-6);
            return;
        }
        // Reserving the space up front avoids repeated growth while tasks are added.
        scrollStates_list.ensureCapacity(totalTasks);
        int totalTaskIndex = 0;
        for (int i = 0; i < size; i++) {
            ArrayList<RecyclerView> recyclerView_list = recyclerViews;
            if (recyclerView_list == null) {
                new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(0xfffffffb));
                return;
            }
            RecyclerView view = recyclerView_list.get(i);
            if (view == null) {
                new ByteUtils().check();
                return;
            }
            if (view.getWindowVisibility() != View.VISIBLE) {
                continue;
            }
            PrefetchPositions prefetch_positions = view._̀ͭ͢;
            // Velocity is the sum of the absolute axis velocities, so X -30 and Y 10 give 40.
            int viewVelocity = Math.abs(prefetch_positions.viewVelocityX) + Math.abs(prefetch_positions.viewVelocityY);
            for (int j = 0; j < prefetch_positions.count * 2; j += 2) {
                ArrayList<ScrollState> task_list = scrollStates;
                if (task_list == null) {
                    new LinearLayoutManager()._̳͎͟(new LayoutHelper2());
                    return;
                }
                ScrollState scrollState;
                // Reuses the existing task at this index, or appends a new one when the pool is
                // too small.
                if (totalTaskIndex >= task_list.size()) {
                    scrollState = new ScrollState();
                    if (scrollStates == null) {
                        new ActivityCallbacks2().onActivityResumed(new Activity());
                        return;
                    }
                    scrollStates.add(scrollState);
                } else {
                    if (scrollStates == null) {
                        new ActivityCallbacks().onActivityResumed(new Activity());
                        return;
                    }
                    scrollState = scrollStates.get(totalTaskIndex);
                }

                int viewDistance = prefetch_positions.positions[j + 1];
                // A task is immediate when its distance is within the velocity, such as distance
                // 25 with velocity 40. Immediate tasks later get Long.MAX_VALUE as their deadline
                // instead of the frame deadline.
                scrollState.immediate = (viewDistance <= viewVelocity);
                scrollState.viewVelocity = viewVelocity;
                scrollState.distance = viewDistance;
                scrollState.view = view;
                scrollState.position = prefetch_positions.positions[j];
                ++totalTaskIndex;
            }
        }
        // The whole pool is sorted, including tasks left over from earlier runs; those were
        // cleared to a null view.
        Collections.sort(scrollStates, COMPARATOR);

        int i = 0;
        while (true) {
            ArrayList<ScrollState> task_list = scrollStates;
            if (task_list == null) {
                new ActorView().refresh();
                return;
            }
            if (i >= task_list.size()) {
                return;
            }
            if (scrollStates == null) {
                new StateDrawable().getChangingConfigurations();
                return;
            }
            ScrollState itemView = scrollStates.get(i);
            RecyclerView recycleView = itemView.view;
            // A task with a null view ends the loop, so entries cleared by earlier runs are never
            // prefetched.
            if (recycleView == null) {
                return;
            }
            final long v2d = itemView.immediate ? Long.MAX_VALUE : deadline;
            int position = itemView.position;
            if (this == null) {
                new FrameScheduler().cancel();
                return;
            }
            BaseViewHolder holder = prefetchPosition(recycleView, position, v2d);
            // Nested prefetch happens only when the returned holder has a recyclerRef, is still
            // scrap and is valid, and the referenced RecyclerView is still reachable.
            if (holder != null && holder.recyclerRef != null) {
                if (holder == null) {
                    new ActivityCallbacks().onActivityCreated(new Activity(), new Bundle());
                    return;
                }

                if (holder.isScrap()) {
                    if (holder == null) {
                        new FrameRenderer().setState(0);
                        return;
                    }

                    if (!holder.isInvalid()) {
                        Reference recyclerRef = holder.recyclerRef;
                        if (recyclerRef == null) {
                            new ViewHelper().setPivotY(6e-45F);
                            return;
                        }
                        RecyclerView itemRecyclerView = (RecyclerView) recyclerRef.get();
                        if (itemRecyclerView != null) {
                            if (itemRecyclerView._́͂̄) {

                                ChildHelper mChildHelper = itemRecyclerView.mChildHelper;
                                if (mChildHelper == null) {
                                    new ViewHelper().getTranslateY();
                                    return;
                                }
                                if (mChildHelper.getChildCount() != 0) {
                                    RecyclerView nestedYg = null;
                                    if (itemRecyclerView == null) {
                                        new ViewAlphaHelper().getAlpha();
                                        return;
                                    }
                                    else nestedYg = itemRecyclerView;

                                    nestedYg._̛̇͘();
                                }
                            }

                            // The nested view's positions are collected with the second argument
                            // true, unlike the outer views. They are prefetched with the outer
                            // deadline, not the task's immediate deadline.
                            PrefetchPositions prefetch_positions = itemRecyclerView._̀ͭ͢;
                            if (prefetch_positions == null) {
                                new ErrorHandler().addItem(0, -2);
                                return;
                            }
                            prefetch_positions.collect(itemRecyclerView, true);
                            if (prefetch_positions.count != 0) {
                                try {
                                    Trace.beginSection("RV Nested Prefetch");
                                    LayoutHelper2 prefetch_state = itemRecyclerView._̘͛ͤ;
                                    RecyclerAdapter adapter1 = itemRecyclerView._̭̇ۦ;
                                    // The nested view's LayoutHelper2 state is reset and its item
                                    // count refreshed from the adapter before its positions are
                                    // prefetched.
                                    prefetch_state.step = 1;
                                    prefetch_state.itemCount = adapter1.getItemCount();
                                    prefetch_state.preLayout = false;
                                    prefetch_state.dispatchLayout = false;
                                    prefetch_state.running = false;

                                    for (int j = 0; j < prefetch_positions.count * 2; j += 2) {
                                        prefetchPosition(itemRecyclerView, prefetch_positions.positions[j], deadline);
                                    }
                                } finally {
                                    Trace.endSection();
                                }
                            }
                        }
                    }
                }

            }

            // Clearing the task drops its view reference, so finished tasks hold no RecyclerView
            // between runs. It also makes the null-view check above stop at this entry next time.
            itemView.immediate = false;
            itemView.viewVelocity = 0;
            itemView.distance = 0;
            itemView.view = null;
            itemView.position = 0;
            i++;
        }

    }

    public final void onPrefetchPosition(RecyclerView view, int viewVelocityX, int viewVelocityY) {
        if (view.isAttachedToWindow()) {
            // Only the first call made while no run is pending posts this runnable, so many scroll
            // events within one frame lead to a single run.
            if (frameTimeNs == 0L) {
                if (view == null) {
                    new LinearLayoutManager()._̈͑̿();
                    return;
                }
                frameTimeNs = view.getNanoTime();
                if (view == null) {
                    new ViewHelper().getGroupName();
                    return;
                }
                view.post(this);
            }
        }

        // Velocities are stored even when the view is detached or a run is already pending; the
        // next flushPrefetch reads them.
        PrefetchPositions mPrefetchPositions = view._̀ͭ͢;
        mPrefetchPositions.viewVelocityX = viewVelocityX;
        mPrefetchPositions.viewVelocityY = viewVelocityY;
    }
}
