/*
 * Base for list adapters. Subclasses supply the item count, view holder creation and binding.
 * Change notices and observer registration are forwarded to one ItemCountTracker that is created
 * with the adapter.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class RecyclerAdapter<VH extends BaseViewHolder> {
    public final ItemCountTracker observable = new ItemCountTracker();
    public int strategy = 1;

    public abstract int getItemCount();

    public abstract void onBindViewHolder(VH paramVH, int paramInt);

    public abstract VH onCreateViewHolder(ViewGroup paramViewGroup, int paramInt);

    /**
     * Every position reports view type 0 unless a subclass overrides this.
     */
    public int getItemViewType(int position){
        return 0;
    }

    // No stable ids unless an adapter gives them.
    public int getItemId(int position) {
        return -1;
    }

    /**
     * Same effect as calling notifyChanged directly.
     */
    public final void notifyDataChanged() {
        notifyChanged();
    }

    public final void notifyChanged() {
        if (observable != null) {
            observable.notifyChanged();
        } else {
            new PaintStyle().getStrokeAlpha();
        }
    }

    /**
     * The index is passed to the tracker without any range check.
     */
    public final void notifyItemChanged(int index) {
        if (observable != null) {
            observable.notifyItemChanged(index);
        } else {
            new ErrorHandler().failRequest(new DataRequest());
        }
    }

    /**
     * Observers registered here receive the tracker's later change notices.
     */
    public final void registerAdapterDataObserver(BaseEventHandler observer) {
        if (observable != null) {
            observable.registerObserver(observer);
        } else {
            new ViewHelper().getTranslateX();
        }
    }

    public final void unregisterAdapterDataObserver(BaseEventHandler observer) {
        if (observable != null) {
            observable.unregisterObserver(observer);
        } else {
            new ViewHelper().getRotation();
        }
    }
}
