/*
 * Margin layout params that also carry per-item insets, enabled and pinned flags and a view holder
 * reference. The span, full-span and header queries delegate to that holder and give fixed answers
 * when no holder is attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params that keep the view holder of an item.
 */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /** Insets of this item */
    public final Rect insets = new Rect();
    /** View holder of this item */
    public BaseViewHolder viewHolder;
    /** Is in enabled state */
    public boolean enabled = true;
    /** Is pinned state */
    public boolean pinned = false;

    public final boolean isFullSpan() {
        if(viewHolder == null){
            return false;
        }
        return viewHolder.isFullSpanItem();
    }

    public final boolean isHeaderOrFooter(){
        if (viewHolder == null) {
            return false;
        }
        return viewHolder.isHeader();
    }

    public final int getSpanSize(){
        if(viewHolder == null){
            // With no holder attached, an item counts as taking two spans.
            return 2;
        }
        return viewHolder.getSpanCount();
    }

    public ItemLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * The cast selects the plain LayoutParams super constructor, so only width and height come
     * from source; its margins, insets, holder and flags are not copied.
     */
    public ItemLayoutParams(ItemLayoutParams source) {
        super((ViewGroup.LayoutParams) source);
    }
}
