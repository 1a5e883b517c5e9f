package androidx.viewpager.widget;

// Stand-in for AndroidX ViewPager (the published one lacks the members the code calls): shows the page of
// a PagerAdapterBase (the client's PagerAdapter) at the current item, and a horizontal swipe turns it.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.PagerAdapterBase;
import unnamed.StateObserver;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /** The page change listeners. */
    public ArrayList<StateObserver> _ͧ̀̅;
    private PagerAdapterBase adapter;
    private int currentItem;
    private Object currentPage;
    private int scrollState;
    private float downX;
    private final int touchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setAdapter(PagerAdapterBase adapter) {
        if (this.adapter != null && currentPage != null) {
            this.adapter.startUpdate();
            this.adapter.destroyItem(this, currentPage);
            this.adapter.finishUpdate();
        }
        this.adapter = adapter;
        currentPage = null;
        currentItem = 0;
        populate();
    }

    public PagerAdapterBase getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem && currentPage != null) {
            return;
        }
        if (currentPage != null) {
            adapter.startUpdate();
            adapter.destroyItem(this, currentPage);
            adapter.finishUpdate();
            currentPage = null;
        }
        currentItem = item;
        populate();
        if (_ͧ̀̅ != null) {
            for (int i = _ͧ̀̅.size() - 1; i >= 0; i--) {
                _ͧ̀̅.get(i).onPageSelected(item);
            }
        }
    }

    public void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
    }

    /** Makes the page of the current item, when it is not made yet. */
    public void populate() {
        if (adapter == null || currentPage != null || adapter.getCount() == 0) {
            return;
        }
        currentItem = Math.min(currentItem, adapter.getCount() - 1);
        adapter.startUpdate();
        currentPage = adapter.instantiateItem(this, currentItem);
        adapter.finishUpdate();
        requestLayout();
    }

    /** The adapter's data changed: its pages are made again. */
    public void _̷͙͟() {
        if (adapter == null) {
            return;
        }
        if (currentPage != null) {
            adapter.startUpdate();
            adapter.destroyItem(this, currentPage);
            adapter.finishUpdate();
            currentPage = null;
        }
        populate();
    }

    private boolean isCurrent(View child) {
        return currentPage != null && adapter.isViewFromObject(child, currentPage);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean current = isCurrent(child);
            child.setVisibility(current ? View.VISIBLE : View.GONE);
            if (current) {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > touchSlop;
    }

    /** A swipe wider than the slop turns to the next or previous page. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getX() - downX) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = e.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                setScrollState(SCROLL_STATE_IDLE);
        }
        return true;
    }
}
