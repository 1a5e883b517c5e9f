package androidx.recyclerview.widget;

// Stand-in for AndroidX RecyclerView (the published one lacks the members the code calls): shows a
// RecyclerAdapter's items through its LinearLayoutManager, built on the client's own pieces
// (Recycler, ChildHelper, RecyclerState, RecyclerViewObserver, LayoutHelper2 state...), and scrolls by touch.

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import unnamed.BaseViewHolder;
import unnamed.ChildHelper;
import unnamed.ChildIndexer;
import unnamed.ItemAnimatorBase;
import unnamed.ItemLayoutParams;
import unnamed.LayoutHelper2;
import unnamed.LayoutRunnable;
import unnamed.PrefetchPositions;
import unnamed.Recycler;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerState;
import unnamed.RecyclerViewObserver;
import unnamed.RunnableHolder;

public class RecyclerView extends ViewGroup {
    /** Adapter updates are posted on the next animation frame instead of a layout request. */
    public static final boolean _͖͙̐ = true;

    public final ChildHelper mChildHelper = new ChildHelper(new ChildIndexer() {
        public int getChildCount() { return RecyclerView.this.getChildCount(); }
        public View getChildAt(int index) { return RecyclerView.this.getChildAt(index); }
        public int indexOfChild(View view) { return RecyclerView.this.indexOfChild(view); }
        public void addView(View view, int index) { RecyclerView.this.addView(view, index); }
        public void removeAt(int index) { RecyclerView.this.removeViewAt(index); }
        public void attachViewToParent(View view, int index, ViewGroup.LayoutParams params) { RecyclerView.this.attachViewToParent(view, index, params); }
        public void detachViewFromParent(int index) { RecyclerView.this.detachViewFromParent(index); }
    });
    public final ChildHelper _̱̬̫ = mChildHelper;
    public final Recycler mRecycler = new Recycler(this);
    public final RecyclerState _̹̼͔ = new RecyclerState();
    public final LayoutHelper2 _̘͛ͤ = new LayoutHelper2();
    public final PrefetchPositions _̀ͭ͢ = new PrefetchPositions();
    public final LayoutRunnable _̟͍͡ = new LayoutRunnable(this);
    public final RunnableHolder _͓̊͆ = new RunnableHolder(this, null);
    public ItemAnimatorBase mItemAnimator;
    public boolean mPostedAnimatorRunner;
    public RecyclerAdapter _̭̇ۦ;
    public LinearLayoutManager _͔̃̽;
    public boolean _̌́ͧ;
    public boolean _̗̼̓;
    public boolean _̙͆͡;
    public boolean _̷ͤ̉;
    public boolean _̺͚̜;
    public boolean _͈͔͒;
    public boolean _́͂̄;

    private final RecyclerViewObserver observer = new RecyclerViewObserver(this);
    private int interceptDepth;
    private boolean layoutRequestEaten;
    private int layoutOrScrollDepth;
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(RecyclerAdapter adapter) {
        if (_̭̇ۦ != null) {
            _̭̇ۦ.unregisterAdapterDataObserver(observer);
        }
        _̛̇͘();
        mRecycler.clear();
        mRecycler.pool.clear();
        _̹̼͔.reset();
        _̭̇ۦ = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        _̘͛ͤ._̲̄͝ = true;
        _̧͎͡(false);
        requestLayout();
    }

    public RecyclerAdapter getAdapter() {
        return _̭̇ۦ;
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        if (layout == _͔̃̽) {
            return;
        }
        _̛̇͘();
        if (_͔̃̽ != null) {
            _͔̃̽.parent = null;
        }
        _͔̃̽ = layout;
        if (layout != null) {
            layout.parent = this;
        }
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return _͔̃̽;
    }

    /** The view holder of an item view. */
    public static BaseViewHolder _̄͛̅(View child) {
        ViewGroup.LayoutParams lp = child == null ? null : child.getLayoutParams();
        return lp instanceof ItemLayoutParams ? ((ItemLayoutParams) lp).viewHolder : null;
    }

    /** The adapter position of a holder, -1 while its data is out of date. */
    public int _̷̙͕(BaseViewHolder holder) {
        if (holder.hasAnyOfTheFlags(BaseViewHolder.FLAG_INVALID | BaseViewHolder.FLAG_REMOVED) || _́͂̄) {
            return -1;
        }
        return holder.position;
    }

    public void _̄ۦ̮(String message) {
        if (layoutOrScrollDepth > 0) {
            throw new IllegalStateException(message != null ? message
                    : "Cannot call this method while RecyclerView is computing a layout or scrolling" + _̩͌̌());
        }
    }

    public String _̩͌̌() {
        return " " + super.toString() + ", adapter:" + _̭̇ۦ + ", layout:" + _͔̃̽ + ", context:" + getContext();
    }

    /** Removes every item view and recycles its holder. */
    public void _̛̇͘() {
        for (int i = mChildHelper.getChildCount() - 1; i >= 0; i--) {
            View view = mChildHelper.getChildAt(i);
            mChildHelper.removeViewAt(i);
            mRecycler.recycleView(view);
        }
        mChildHelper.removeAllViewsUnfiltered();
    }

    /** Lays the items out again now when adapter updates wait for it. */
    public void _̛̮̓() {
        if (_̷ͤ̉ && _̰̲ͅ()) {
            dispatchLayout();
        }
    }

    public boolean _̰̲ͅ() {
        return !_̷ͤ̉ || _́͂̄ || _̹̼͔.isReady();
    }

    /** Marks every holder out of date after the whole data set changed. */
    public void _̧͎͡(boolean dispatchItemsChanged) {
        _́͂̄ = true;
        for (int i = 0; i < mChildHelper.getChildCount(); i++) {
            BaseViewHolder holder = _̄͛̅(mChildHelper.getChildAt(i));
            if (holder != null) {
                holder.addFlags(BaseViewHolder.FLAG_UPDATE | BaseViewHolder.FLAG_INVALID);
            }
        }
        mRecycler.markKnownViewsInvalid();
    }

    public void _̴̨͍() {
        interceptDepth++;
    }

    public void _̞̟̂(boolean performLayoutChildren) {
        if (interceptDepth > 0) {
            interceptDepth--;
        }
        if (interceptDepth == 0) {
            if (performLayoutChildren && layoutRequestEaten && !_̺͚̜ && _͔̃̽ != null && _̭̇ۦ != null) {
                dispatchLayout();
            }
            layoutRequestEaten = false;
        }
    }

    public void _̬̩͒() {
        layoutOrScrollDepth++;
    }

    public void _̥̦̏(boolean enableChangeEvents) {
        layoutOrScrollDepth--;
        if (layoutOrScrollDepth < 0) {
            layoutOrScrollDepth = 0;
        }
    }

    /** Scrolls the items by dx, dy; consumed (when given) receives what was scrolled. */
    public void _̹͆̕(int dx, int dy, int[] consumed) {
        int cx = 0, cy = 0;
        if (_͔̃̽ != null && _̭̇ۦ != null) {
            _̴̨͍();
            _̬̩͒();
            if (dx != 0 && _͔̃̽._̈͑̿()) {
                cx = _͔̃̽.scrollBy(dx);
            }
            if (dy != 0 && _͔̃̽._͎̜̠()) {
                cy = _͔̃̽.scrollBy(dy);
            }
            _̥̦̏(true);
            _̞̟̂(false);
        }
        if (consumed != null) {
            consumed[0] = cx;
            consumed[1] = cy;
        }
        if (cx != 0 || cy != 0) {
            awakenScrollBars();
            invalidate();
        }
    }

    public void scrollToPosition(int position) {
        if (_͔̃̽ != null) {
            _͔̃̽.scrollToPosition(position);
        }
    }

    /** Scrolls by dx, dy over duration ms (a plain scroll when no duration is given). */
    public void smoothScrollBy(int dx, int dy, Interpolator interpolator, int duration) {
        if (duration <= 0) {
            _̹͆̕(dx, dy, null);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        int[] done = new int[2];
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            int x = Math.round(dx * f), y = Math.round(dy * f);
            _̹͆̕(x - done[0], y - done[1], null);
            done[0] = x;
            done[1] = y;
        });
        animator.start();
    }

    @Override
    public void scrollBy(int x, int y) {
        _̹͆̕(x, y, null);
    }

    public long getNanoTime() {
        return System.nanoTime();
    }

    @Override
    public void requestLayout() {
        if (interceptDepth == 0 && !_̺͚̜) {
            super.requestLayout();
        } else {
            layoutRequestEaten = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        _̗̼̓ = true;
        _̷ͤ̉ = _̷ͤ̉ && !isLayoutRequested();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        _̗̼̓ = false;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (_͔̃̽ == null || _̭̇ۦ == null || !_͔̃̽._̳̀̔()) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        int[] size = _͔̃̽.measure(widthSpec, heightSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        dispatchLayout();
        _̷ͤ̉ = true;
    }

    /** Applies the waiting adapter updates and lays the items out. */
    public void dispatchLayout() {
        if (_̭̇ۦ == null || _͔̃̽ == null) {
            return;
        }
        _̴̨͍();
        _̬̩͒();
        if (_̹̼͔.isReady()) {
            _̧͎͡(false);
            _̹̼͔.reset();
        }
        _̘͛ͤ.itemCount = _̭̇ۦ.getItemCount();
        _͔̃̽.layoutChildren();
        _͔̃̽._ͩ̐ͪ(_̘͛ͤ);
        _̘͛ͤ._̲̄͝ = false;
        _́͂̄ = false;
        _̙͆͡ = false;
        _̥̦̏(true);
        _̞̟̂(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return trackDrag(e) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        trackDrag(e);
        return _͔̃̽ != null;
    }

    /** Follows a finger drag and scrolls the items along the axes the layout manager scrolls. */
    private boolean trackDrag(MotionEvent e) {
        if (_͔̃̽ == null) {
            return false;
        }
        boolean h = _͔̃̽._̈͑̿(), v = _͔̃̽._͎̜̠();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round(lastX - e.getX()), dy = Math.round(lastY - e.getY());
                if (!dragging && (h && Math.abs(dx) > touchSlop || v && Math.abs(dy) > touchSlop)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    _̹͆̕(h ? dx : 0, v ? dy : 0, null);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            default:
                dragging = false;
        }
        return true;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return _͔̃̽ != null && _͔̃̽._͎̜̠() ? _͔̃̽._̧̞͝(_̘͛ͤ) : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return _͔̃̽ != null && _͔̃̽._͎̜̠() ? _͔̃̽._̤̿̔(_̘͛ͤ) : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return _͔̃̽ != null && _͔̃̽._͎̜̠() ? _͔̃̽._̳͎͟(_̘͛ͤ) : 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return _͔̃̽ != null && _͔̃̽._̈͑̿() ? _͔̃̽._̧̞͝(_̘͛ͤ) : 0;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return _͔̃̽ != null && _͔̃̽._̈͑̿() ? _͔̃̽._̤̿̔(_̘͛ͤ) : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return _͔̃̽ != null && _͔̃̽._̈͑̿() ? _͔̃̽._̳͎͟(_̘͛ͤ) : 0;
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ItemLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ItemLayoutParams(p);
    }
}
