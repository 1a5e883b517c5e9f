/*
 * Starts all pending item animations of a RecyclerView's animator in one pass. Removals fade out
 * at once. Moves, changes and additions are each copied into a fresh batch, queued on the host,
 * and either run now or posted to run after earlier phases. Moves and changes wait one duration
 * only when removals are running. Additions wait for the removal duration plus the longer of the
 * move and change delays. The RecyclerView's posted-runner flag is always cleared at the end so
 * another run can be posted.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeferredItemAnimator implements Runnable {
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        // The animator is cast to AnimatorHost, so this runner assumes every animator set on the
        // RecyclerView is one.
        ItemAnimatorBase itemAnimator = recyclerView.mItemAnimator;
        if (itemAnimator != null) {
            AnimatorHost animatorHost = (AnimatorHost) itemAnimator;
            ArrayList<BaseViewHolder> arrayList = animatorHost.pendingRemovals;
            // The four flags are captured before any list is cleared, because later steps empty
            // the pending lists but still need to know which phases had work.
            boolean z = !arrayList.isEmpty();
            ArrayList<PlacedItem> arrayList2 = animatorHost.pendingMoves;
            boolean z2 = !arrayList2.isEmpty();
            ArrayList<ItemHolder2> arrayList3 = animatorHost.pendingChanges;
            boolean z3 = !arrayList3.isEmpty();
            ArrayList<BaseViewHolder> arrayList4 = animatorHost.pendingAdds;
            boolean z4 = !arrayList4.isEmpty();
            if (z || z2 || z4 || z3) {
                ArrayList<BaseViewHolder> arrayList5 = animatorHost.pendingRemovals;
                Iterator<BaseViewHolder> it = arrayList5.iterator();
                while (it.hasNext()) {
                    BaseViewHolder baseViewHolder = it.next();
                    View view = baseViewHolder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    // Each fading holder is recorded in animations as running before its fade
                    // starts.
                    ArrayList<BaseViewHolder> arrayList6 = animatorHost.animations;
                    arrayList6.add(baseViewHolder);
                    long j = animatorHost.removeDuration;
                    ViewPropertyAnimator duration = animate.setDuration(j);
                    ViewPropertyAnimator alpha = duration.alpha(0.0f);
                    alpha.setListener(new FadeOutListener(animatorHost, baseViewHolder, view, animate));
                    alpha.start();
                }
                // Cleared only after every fade has started, so a holder cannot be faded twice by
                // a later run.
                ArrayList<BaseViewHolder> arrayList7 = animatorHost.pendingRemovals;
                arrayList7.clear();
                if (z2) {
                    // Copying into a new list gives the runnable a fixed batch while pendingMoves
                    // is cleared and may refill.
                    ArrayList arrayList8 = new ArrayList();
                    ArrayList<PlacedItem> arrayList9 = animatorHost.pendingMoves;
                    arrayList8.addAll(arrayList9);
                    ArrayList<ArrayList<PlacedItem>> arrayList10 = animatorHost.movesQueue;
                    arrayList10.add(arrayList8);
                    ArrayList<PlacedItem> arrayList11 = animatorHost.pendingMoves;
                    arrayList11.clear();
                    MoveRunnable moveRunnable = new MoveRunnable(animatorHost, arrayList8);
                    // With removals running, moves are delayed by one duration so they start once
                    // the fades end; otherwise they start now.
                    if (z) {
                        // The first item's view is used only to post the delayed runnable; the
                        // batch cannot be empty because z2 was true.
                        View view2 = ((PlacedItem) arrayList8.get(0)).holder.itemView;
                        long j2 = animatorHost.removeDuration;
                        ViewHelper3.postOnFrameDelayed(view2, moveRunnable, j2);
                    } else {
                        moveRunnable.run();
                    }
                }
                if (z3) {
                    ArrayList arrayList12 = new ArrayList();
                    ArrayList<ItemHolder2> arrayList13 = animatorHost.pendingChanges;
                    arrayList12.addAll(arrayList13);
                    ArrayList<ArrayList<ItemHolder2>> arrayList14 = animatorHost.changesQueue;
                    arrayList14.add(arrayList12);
                    ArrayList<ItemHolder2> arrayList15 = animatorHost.pendingChanges;
                    arrayList15.clear();
                    ItemAnimatorRunnable changeRunnable = new ItemAnimatorRunnable(animatorHost, arrayList12);
                    if (z) {
                        // Changes post on the old holder's view, since that holder is the one
                        // present while the removals finish.
                        View view3 = ((ItemHolder2) arrayList12.get(0)).oldHolder.itemView;
                        long j3 = animatorHost.removeDuration;
                        ViewHelper3.postOnFrameDelayed(view3, changeRunnable, j3);
                    } else {
                        changeRunnable.run();
                    }
                }
                if (z4) {
                    ArrayList arrayList16 = new ArrayList();
                    ArrayList<BaseViewHolder> arrayList17 = animatorHost.pendingAdds;
                    arrayList16.addAll(arrayList17);
                    ArrayList<ArrayList<BaseViewHolder>> arrayList18 = animatorHost.addsQueue;
                    arrayList18.add(arrayList16);
                    ArrayList<BaseViewHolder> arrayList19 = animatorHost.pendingAdds;
                    arrayList19.clear();
                    AddRunnable addRunnable = new AddRunnable(animatorHost, arrayList16);
                    if (z || z2 || z3) {
                        // Example: with duration 120, moveDelay 250 and changeDelay 250, removals
                        // plus moves give 120 + max(250, 0) = 370, while changes alone give 0 +
                        // max(0, 250) = 250.
                        long j4 = z ? animatorHost.removeDuration : 0L;
                        long max = Math.max(z2 ? animatorHost.moveDuration : 0L, z3 ? animatorHost.changeDuration : 0L) + j4;
                        View view4 = ((BaseViewHolder) arrayList16.get(0)).itemView;
                        ViewHelper3.postOnFrameDelayed(view4, addRunnable, max);
                    } else {
                        addRunnable.run();
                    }
                }
            }
        }
        // Reached even when there is no animator or nothing was pending.
        recyclerView.mPostedAnimatorRunner = false;
    }

    public DeferredItemAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
