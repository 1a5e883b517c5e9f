package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The default item animator of a RecyclerView: removed items fade out, moved items slide to
 * their new place, changed items cross-fade and added items fade in. Animations are queued by the
 * animate* calls and started together by dispatchAnimations (see DeferredItemAnimator).
 */
public final class AnimatorHost extends ItemAnimatorBase {
    public final ArrayList<BaseViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<BaseViewHolder> pendingAdds = new ArrayList<>();
    public final ArrayList<PlacedItem> pendingMoves = new ArrayList<>();
    public final ArrayList<ItemHolder2> pendingChanges = new ArrayList<>();
    public final ArrayList<ArrayList<BaseViewHolder>> addsQueue = new ArrayList<>();
    public final ArrayList<ArrayList<PlacedItem>> movesQueue = new ArrayList<>();
    public final ArrayList<ArrayList<ItemHolder2>> changesQueue = new ArrayList<>();
    /** Holders fading out. */
    public final ArrayList<BaseViewHolder> animations = new ArrayList<>();
    public final ArrayList<BaseViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<BaseViewHolder> moveAnimations = new ArrayList<>();
    /** Holders cross-fading in a change. */
    public final ArrayList<BaseViewHolder> pendingViews = new ArrayList<>();

    public final boolean animateRemove(BaseViewHolder holder) {
        holder.itemView.animate().cancel();
        pendingRemovals.add(holder);
        return true;
    }

    public final boolean animateAdd(BaseViewHolder holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(0.0f);
        pendingAdds.add(holder);
        return true;
    }

    /** Queues a slide of the holder's view from (fromX, fromY) to where it now stands. */
    public final boolean animateMove(BaseViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        view.animate().cancel();
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            animateHolder(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new PlacedItem(holder, fromX, fromY, deltaX, deltaY));
        return true;
    }

    @Override
    public final boolean animateChange(BaseViewHolder oldHolder, BaseViewHolder newHolder, ViewBounds preInfo, ViewBounds postInfo) {
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        int toX = postInfo.left;
        int toY = postInfo.top;
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        View oldView = oldHolder.itemView;
        float translationX = oldView.getTranslationX();
        float translationY = oldView.getTranslationY();
        float alpha = oldView.getAlpha();
        oldView.animate().cancel();
        oldView.setTranslationX(translationX);
        oldView.setTranslationY(translationY);
        oldView.setAlpha(alpha);
        if (newHolder != null) {
            View newView = newHolder.itemView;
            newView.animate().cancel();
            newView.setTranslationX(-(int) (toX - fromX - translationX));
            newView.setTranslationY(-(int) (toY - fromY - translationY));
            newView.setAlpha(0.0f);
        }
        pendingChanges.add(new ItemHolder2(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public final void dispatchAnimations() {
        if (mListener instanceof RecyclerAnimatorListener) {
            new DeferredItemAnimator(((RecyclerAnimatorListener) mListener).recyclerView).run();
        }
    }

    @Override
    public final boolean isRunning() {
        return !pendingAdds.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !animations.isEmpty()
                || !addAnimations.isEmpty() || !pendingViews.isEmpty() || !movesQueue.isEmpty()
                || !addsQueue.isEmpty() || !changesQueue.isEmpty();
    }

    @Override
    public final void cancelAnimation(BaseViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                pendingMoves.remove(i);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ItemHolder2 change = pendingChanges.get(i);
            if (change.oldHolder == holder || change.newHolder == holder) {
                pendingChanges.remove(i);
            }
        }
        pendingRemovals.remove(holder);
        pendingAdds.remove(holder);
        for (ArrayList<PlacedItem> moves : movesQueue) {
            for (int i = moves.size() - 1; i >= 0; i--) {
                if (moves.get(i).holder == holder) {
                    moves.remove(i);
                }
            }
        }
        for (ArrayList<BaseViewHolder> adds : addsQueue) {
            adds.remove(holder);
        }
        animations.remove(holder);
        addAnimations.remove(holder);
        moveAnimations.remove(holder);
        pendingViews.remove(holder);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
        animateHolder(holder);
        finishAnimation();
    }

    /** Tells the waiting listeners once no animation is left. */
    public final void finishAnimation() {
        movesQueue.removeIf(ArrayList::isEmpty);
        addsQueue.removeIf(ArrayList::isEmpty);
        changesQueue.removeIf(ArrayList::isEmpty);
        if (!isRunning()) {
            clearItems();
        }
    }
}
