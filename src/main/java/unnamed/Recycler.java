package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * Hands out item views of a RecyclerView: attached scrap first, then the cache of recently
 * recycled holders, then the pool by view type, and only then a new holder from the adapter.
 */
public final class Recycler {
    public final RecyclerView recyclerView;
    public final ArrayList<BaseViewHolder> attachedScrap = new ArrayList<>();
    public final ArrayList<BaseViewHolder> cachedViews = new ArrayList<>();
    public final SparseArray<ArrayList<BaseViewHolder>> pool = new SparseArray<>();
    /** Animation records of the holders (count holds the record's FLAG_* bits). */
    public final IdentityHashMap<BaseViewHolder, ObjectPoolEntry> records = new IdentityHashMap<>();
    public static final int FLAG_DISAPPEARED = 1;
    public static final int FLAG_PRE = 4;
    public static final int FLAG_POST = 8;
    public static final int DEFAULT_CACHE_SIZE = 2;
    public int cacheSize = DEFAULT_CACHE_SIZE;
    public int poolSize = 5;

    public Recycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Gets a bound holder for the position; a new holder is made when none can be reused. */
    public final BaseViewHolder getForPrefetch(int position, long deadline) {
        RecyclerAdapter adapter = recyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            throw new IndexOutOfBoundsException("Invalid item position " + position);
        }
        BaseViewHolder holder = takeByPosition(attachedScrap, position);
        if (holder == null) {
            holder = takeByPosition(cachedViews, position);
        }
        if (holder != null && holder.isScrap()) {
            holder.scrapContainer = null;
            holder.flags |= BaseViewHolder.FLAG_RETURNED_FROM_SCRAP;
        }
        int type = adapter.getItemViewType(position);
        if (holder == null) {
            ArrayList<BaseViewHolder> scrap = pool.get(type);
            if (scrap != null && !scrap.isEmpty()) {
                holder = scrap.remove(scrap.size() - 1);
                holder.resetInternal();
            }
        }
        if (holder == null) {
            holder = adapter.onCreateViewHolder(recyclerView, type);
        }
        holder.itemViewType = type;
        if (!holder.isBound() || holder.needsUpdate() || holder.isInvalid() || holder.position != position) {
            holder.position = position;
            holder.ownerRecyclerView = recyclerView;
            adapter.onBindViewHolder(holder, position);
            holder.flags = (holder.flags | BaseViewHolder.FLAG_BOUND)
                    & ~(BaseViewHolder.FLAG_UPDATE | BaseViewHolder.FLAG_INVALID);
        }
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        ItemLayoutParams params;
        if (lp instanceof ItemLayoutParams) {
            params = (ItemLayoutParams) lp;
        } else {
            params = lp == null
                    ? new ItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new ItemLayoutParams(lp);
            holder.itemView.setLayoutParams(params);
        }
        params.viewHolder = holder;
        return holder;
    }

    private static BaseViewHolder takeByPosition(ArrayList<BaseViewHolder> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            BaseViewHolder holder = list.get(i);
            if (holder.position == position && !holder.isInvalid() && !holder.isRemoved()) {
                list.remove(i);
                return holder;
            }
        }
        return null;
    }

    /** Puts an attached view into the scrap, to be taken again by the next layout pass. */
    public final void scrapView(View view) {
        BaseViewHolder holder = RecyclerView._̄͛̅(view);
        holder.scrapContainer = this;
        attachedScrap.add(holder);
    }

    public final void unscrapView(View view) {
        BaseViewHolder holder = RecyclerView._̄͛̅(view);
        attachedScrap.remove(holder);
        holder.scrapContainer = null;
        holder.flags &= ~BaseViewHolder.FLAG_RETURNED_FROM_SCRAP;
    }

    /** Recycles a view that is no longer shown. */
    public final void recycleView(View view) {
        BaseViewHolder holder = RecyclerView._̄͛̅(view);
        if (holder.isScrap()) {
            unscrapView(view);
        }
        recycleViewHolderInternal(holder, true);
    }

    /** Keeps the holder in the cache (when cacheable) or in the pool of its view type. */
    public final void recycleViewHolderInternal(BaseViewHolder holder, boolean cacheable) {
        if (holder.isScrap() || holder.itemView.getParent() != null && holder.itemView.getParent() != recyclerView) {
            return;
        }
        if (!holder.isRecyclable()) {
            return;
        }
        if (cacheable && cacheSize > 0 && !holder.isInvalid() && !holder.isRemoved()) {
            if (cachedViews.size() >= cacheSize) {
                addToPool(cachedViews.remove(0));
            }
            cachedViews.add(holder);
        } else {
            addToPool(holder);
        }
    }

    public final void addToPool(BaseViewHolder holder) {
        ArrayList<BaseViewHolder> scrap = pool.get(holder.itemViewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            pool.put(holder.itemViewType, scrap);
        }
        if (scrap.size() < poolSize && !scrap.contains(holder)) {
            holder.ownerRecyclerView = null;
            scrap.add(holder);
        }
    }

    /** After the whole data set changed: scrap holders are to be rebound, cached ones go to the pool. */
    public final void markKnownViewsInvalid() {
        for (BaseViewHolder holder : attachedScrap) {
            holder.flags |= BaseViewHolder.FLAG_UPDATE | BaseViewHolder.FLAG_INVALID;
        }
        for (BaseViewHolder holder : cachedViews) {
            holder.flags |= BaseViewHolder.FLAG_UPDATE | BaseViewHolder.FLAG_INVALID;
            addToPool(holder);
        }
        cachedViews.clear();
    }

    public final void clear() {
        attachedScrap.clear();
        for (BaseViewHolder holder : cachedViews) {
            addToPool(holder);
        }
        cachedViews.clear();
    }

    public final ObjectPoolEntry record(BaseViewHolder holder) {
        ObjectPoolEntry entry = records.get(holder);
        if (entry == null) {
            entry = ObjectPoolEntry.obtain();
            records.put(holder, entry);
        }
        return entry;
    }

    /** The holder no longer disappears in this layout. */
    public final void track(BaseViewHolder holder) {
        ObjectPoolEntry entry = records.get(holder);
        if (entry != null) {
            entry.count &= ~FLAG_DISAPPEARED;
        }
    }

    /** Drops the holder's animation record. */
    public final void untrack(BaseViewHolder holder) {
        ObjectPoolEntry entry = records.remove(holder);
        if (entry != null) {
            ObjectPoolEntry.recycle(entry);
        }
    }

    /** Resizes the cache after the prefetch count changed, moving what no longer fits to the pool. */
    public final void dispatch() {
        ChildContainer layout = recyclerView.getLayoutManager();
        cacheSize = DEFAULT_CACHE_SIZE + (layout == null ? 0 : layout.prefetchCount);
        while (cachedViews.size() > cacheSize) {
            addToPool(cachedViews.remove(0));
        }
    }
}
