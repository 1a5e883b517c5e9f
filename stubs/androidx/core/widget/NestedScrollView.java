package androidx.core.widget;

// Stand-in for AndroidX NestedScrollView (the published one lacks the members the code calls): a vertical
// ScrollView with its scroll range and a smooth scroll the accessibility delegate calls.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How far the child can scroll. */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Scrolls smoothly to x, y (nested scrolling parents are not involved here). */
    public void _̴̲̓(int x, int y, boolean withNestedScroll) {
        smoothScrollTo(x, y);
    }
}
