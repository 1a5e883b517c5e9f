package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * The view holder of a RecyclerView item: its view, its positions and its state flags.
 */
public abstract class BaseViewHolder {
    public static final int FLAG_BOUND = 1;
    public static final int FLAG_UPDATE = 2;
    public static final int FLAG_INVALID = 4;
    public static final int FLAG_REMOVED = 8;
    public static final int FLAG_NOT_RECYCLABLE = 16;
    public static final int FLAG_RETURNED_FROM_SCRAP = 32;
    public static final int FLAG_TMP_DETACHED = 256;

    public final View itemView;
    public WeakReference<RecyclerView> recyclerRef;
    public int position = -1;
    public int oldPosition = -1;
    public int itemViewType = -1;
    public BaseViewHolder shadowedHolder;
    public BaseViewHolder changedHolder;
    public int flags;
    public int recyclableCount;
    public Recycler scrapContainer;
    public RecyclerView ownerRecyclerView;
    public boolean fullSpan;
    public boolean header;
    public int spanCount = 1;

    public BaseViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int getPosition() {
        return position;
    }

    /** The item's position in the adapter, or -1 while it waits for a layout pass. */
    public final int getAdapterPosition() {
        if (ownerRecyclerView == null || hasAnyOfTheFlags(FLAG_INVALID | FLAG_REMOVED) || !isBound()) {
            return -1;
        }
        return position;
    }

    public final int getItemViewType() {
        return itemViewType;
    }

    public final void addFlags(int f) {
        flags |= f;
    }

    public final boolean hasAnyOfTheFlags(int f) {
        return (flags & f) != 0;
    }

    public final boolean isInvalid() {
        return (flags & FLAG_INVALID) != 0;
    }

    public final boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public final boolean isBound() {
        return (flags & FLAG_BOUND) != 0;
    }

    public final boolean needsUpdate() {
        return (flags & FLAG_UPDATE) != 0;
    }

    public final boolean isTmpDetached() {
        return (flags & FLAG_TMP_DETACHED) != 0;
    }

    public final boolean isScrap() {
        return scrapContainer != null;
    }

    public final boolean isRecyclable() {
        return (flags & FLAG_NOT_RECYCLABLE) == 0;
    }

    public final void setIsRecyclable(boolean recyclable) {
        recyclableCount = recyclable ? recyclableCount - 1 : recyclableCount + 1;
        if (recyclableCount < 0) {
            recyclableCount = 0;
        } else if (!recyclable && recyclableCount == 1) {
            flags |= FLAG_NOT_RECYCLABLE;
        } else if (recyclable && recyclableCount == 0) {
            flags &= ~FLAG_NOT_RECYCLABLE;
        }
    }

    public final void resetInternal() {
        flags = 0;
        position = -1;
        oldPosition = -1;
        recyclableCount = 0;
        shadowedHolder = null;
        changedHolder = null;
        recyclerRef = null;
    }

    public final boolean isFullSpanItem() {
        return fullSpan;
    }

    public final boolean isHeader() {
        return header;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + position
                + ", oldPos=" + oldPosition + "}";
    }
}
