package androidx.viewpager2.widget;

// Stand-in for AndroidX ViewPager2 (the published one lacks the members the code calls): pages through a
// RecyclerAdapter's items shown one a page by an inner horizontal RecyclerView (its first child); a swipe
// snaps to the next or previous page and page callbacks (the client's CallbackList) are told.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CallbackList;
import unnamed.PagerAccessibilityHelper;
import unnamed.PagerPageCallback;
import unnamed.PagerPageCallback2;
import unnamed.RecyclerAdapter;

public class ViewPager2 extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** The inner list of pages (it takes the focus the pages give up). */
    public final RecyclerView _̵̓͘;
    private final LinearLayoutManager layout = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);
    /** The callbacks the users register; the internal ones keep the current item and accessibility up to date. */
    public final CallbackList _̤͎͛ = new CallbackList();
    private final CallbackList internalCallbacks = new CallbackList();
    public final PagerAccessibilityHelper _̐ͬͅ;
    public int mCurrentItem;
    public boolean mUserInputEnabled = true;
    private int scrollState;
    /** The page the callbacks were last told of: none until the first layout with pages, as the real pager tells page 0 then. */
    private int selectedPage = -1;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        _̵̓͘ = new RecyclerView(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent e) {
                if (!mUserInputEnabled) {
                    return false;
                }
                boolean handled = super.dispatchTouchEvent(e);
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_MOVE) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    snap();
                }
                return handled;
            }
        };
        _̵̓͘.setLayoutManager(layout);
        _̵̓͘.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(_̵̓͘);
        internalCallbacks.addCallback(new PagerPageCallback(this));
        internalCallbacks.addCallback(new PagerPageCallback2(this));
        _̐ͬͅ = new PagerAccessibilityHelper(this);
        _̐ͬͅ.attachTo(_̵̓͘);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        _̵̓͘.setAdapter(adapter);
        mCurrentItem = 0;
        selectedPage = -1;
        layout.scrollToPosition(0);
    }

    public RecyclerAdapter getAdapter() {
        return _̵̓͘.getAdapter();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public int getOrientation() {
        return LinearLayoutManager.HORIZONTAL;
    }

    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Turns to a page. */
    public void _̲ͤ͜(int item) {
        _̰̪ͫ(item);
    }

    /** Scrolls smoothly to a page (clamped to the adapter's pages) and tells the callbacks. */
    public void _̰̪ͫ(int item) {
        RecyclerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        int width = _̵̓͘.getWidth();
        if (width == 0) {
            layout.scrollToPosition(item);
            selectPage(item);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        _̵̓͘.smoothScrollBy(item * width - pageOffset(), 0, null, 250);
        selectPage(item);
        _̵̓͘.postDelayed(() -> setScrollState(SCROLL_STATE_IDLE), 260);
    }

    /** Sets the current item to the page the inner list shows most of. */
    public void _͏͎̄() {
        int width = _̵̓͘.getWidth();
        if (width > 0) {
            selectPage((pageOffset() + width / 2) / width);
        }
    }

    private int pageOffset() {
        return layout._̧̞͝(null);
    }

    private void selectPage(int item) {
        if (item != selectedPage) {
            internalCallbacks.onPageSelected(item);
            mCurrentItem = selectedPage = item;
            _̤͎͛.onPageSelected(item);
        }
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            internalCallbacks.onPageScrollStateChanged(state);
            _̤͎͛.onPageScrollStateChanged(state);
        }
    }

    /** After a drag: the page dragged past a fifth of its width comes in, else the current one comes back. */
    private void snap() {
        int width = _̵̓͘.getWidth();
        if (width == 0) {
            return;
        }
        int moved = pageOffset() - mCurrentItem * width;
        _̰̪ͫ(mCurrentItem + (moved > width / 5 ? 1 : moved < -width / 5 ? -1 : 0));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChild(_̵̓͘, widthSpec, heightSpec);
        setMeasuredDimension(View.resolveSize(_̵̓͘.getMeasuredWidth(), widthSpec),
                View.resolveSize(_̵̓͘.getMeasuredHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        _̵̓͘.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        if (changed) {
            layout.scrollToPosition(mCurrentItem);
        }
        if (selectedPage < 0 && getAdapter() != null && getAdapter().getItemCount() > 0) {
            selectPage(mCurrentItem);
        }
    }
}
