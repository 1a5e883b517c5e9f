/*
 * Presents a NestedScrollView to accessibility services as a ScrollView and lets them scroll it
 * one page at a time. Node setup reports the class name and marks the node scrollable when content
 * exceeds the viewport. It offers backward and up when the view is scrolled away from the top, and
 * forward and down when it is short of the bottom. performAccessibilityAction handles those same
 * action ids by moving one viewport height, clamped to the scroll range. The event hook copies the
 * current scroll position and range onto each event. Every hook first lets the wrapped delegate or
 * superclass fill in standard data, then adds the scroll-specific parts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class NestedScrollViewAccessibilityDelegate extends BaseAccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessNode accessNode) {
        // The platform delegate fills in the standard node data first. Without one, the node gets
        // nothing from this method.
        View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
        AccessibilityNodeInfo accessibilityNodeInfo = accessNode.info;
        if (accessibilityDelegate == null) {
            new Element().report(-3942L);
            return;
        }
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (ScrollView.class == null) {
            new DrawableHolder().reset();
            return;
        }
        // Reporting ScrollView's class name lets services treat the view as an ordinary scroll
        // container.
        String name = ScrollView.class.getName();
        AccessibilityNodeInfo accessibilityNodeInfo2 = accessNode.info;
        if (accessibilityNodeInfo2 == null) {
            new DrawableHolder().setVisible(true, true);
            return;
        }
        accessibilityNodeInfo2.setClassName(name);
        if (nestedScrollView == null) {
            new Ticker().stop();
            return;
        }
        // A disabled view gets no scroll flag or actions, even when it has content to scroll.
        if (nestedScrollView.isEnabled()) {
            if (nestedScrollView == null) {
                new ChunkHelper().clear();
                return;
            }
            // The scroll range is the largest scrollY the view can reach. Zero means the content
            // fits, so the node is not marked scrollable.
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                if (accessNode == null) {
                    new PathHolder().getTrimPathOffset();
                    return;
                }
                accessNode.setScrollable(true);
                if (nestedScrollView == null) {
                    RecyclerScrollListener recyclerScrollListener = new RecyclerScrollListener();
                    new LinearLayoutManager()._ͩ̐ͪ(recyclerScrollListener);
                    return;
                }
                // Away from the top edge, both the generic backward action and the directional up
                // action are added, so services using either style can page back.
                if (nestedScrollView.getScrollY() > 0) {
                    AccessibilityActionCompat accessibilityActionCompat = AccessibilityActionCompat.ACTION_SCROLL_BACKWARD;
                    if (accessNode == null) {
                        new VectorShape().getAlpha();
                        return;
                    }
                    accessNode.addAction(accessibilityActionCompat);
                    AccessibilityActionCompat accessibilityActionCompat2 = AccessibilityActionCompat.ACTION_SCROLL_UP;
                    if (accessNode == null) {
                        new PlaceholderView().getTranslateX();
                        return;
                    }
                    accessNode.addAction(accessibilityActionCompat2);
                    if (nestedScrollView == null) {
                        new PathHolder().getStrokeWidth();
                        return;
                    }
                }
                // Checked separately from the backward case, so a view scrolled into the middle
                // gets all four actions. With range 2000, scrollY 300 gives backward, up, forward
                // and down, while scrollY 0 gives only forward and down.
                if (nestedScrollView.getScrollY() < scrollRange) {
                    AccessibilityActionCompat accessibilityActionCompat3 = AccessibilityActionCompat.ACTION_SCROLL_FORWARD;
                    if (accessNode == null) {
                        new ChunkHelper().clear();
                        return;
                    }
                    accessNode.addAction(accessibilityActionCompat3);
                    AccessibilityActionCompat accessibilityActionCompat4 = AccessibilityActionCompat.ACTION_SCROLL_DOWN;
                    if (accessNode == null) {
                        Object obj = new Object();
                        new Queue().push(obj);
                        return;
                    }
                    accessNode.addAction(accessibilityActionCompat4);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // The base delegate gets the first chance, and if it handles the action, no scrolling
        // happens here.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (nestedScrollView == null) {
            new PlaceholderView().setTranslateY(3.0E-45f);
            return true;
        }
        // A disabled view refuses every scroll action and returns false, so the caller knows
        // nothing moved.
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        int targetScrollY;
        // The block ends with targetScrollY set. The backward branch breaks out with its own
        // target, while 4096 and scroll-down fall through to the forward computation. Any other id
        // returns false.
        computeTarget:
        {
            if (i != 4096) {
                if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                    int height = nestedScrollView.getHeight();
                    if (nestedScrollView == null) {
                        new LinearLayoutManager()._͈̤̝(false);
                        return true;
                    }
                    int heightWithoutBottom = height - nestedScrollView.getPaddingBottom();
                    if (nestedScrollView == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks().onActivityPostResumed(activity);
                        return true;
                    }
                    // The page size is the height minus both paddings, so one step moves exactly
                    // the visible content area.
                    int viewportHeight = heightWithoutBottom - nestedScrollView.getPaddingTop();
                    if (nestedScrollView == null) {
                        new Timer().setDelay(-6);
                        return true;
                    }
                    // Clamped at 0. Height 1000 with padding 20 on top and 30 on the bottom gives
                    // a page of 950, so from scrollY 300 the target is max(300 - 950, 0) = 0.
                    targetScrollY = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                    if (nestedScrollView == null) {
                        new VectorShape().getRootAlpha();
                        return false;
                    }
                    // If the view is already at the top, nothing moves, and false tells the
                    // service the action had no effect.
                    if (targetScrollY != nestedScrollView.getScrollY()) {
                        if (nestedScrollView == null) {
                            Bundle bundle2 = new Bundle();
                            Activity activity = new Activity();
                            new ActivityWatcher().onActivityCreated(activity, bundle2);
                            return false;
                        }
                        break computeTarget;
                    }
                    return false;
                }
                // Apart from 4096, which skipped the branch above, only scroll-down continues to
                // the forward computation.
                if (i != android.R.id.accessibilityActionScrollDown) {
                    return false;
                }
            }
            int height = nestedScrollView.getHeight();
            if (nestedScrollView == null) {
                Intent intent = new Intent();
                new ComponentActivity().onActivityResult(3, 6, intent);
                return true;
            }
            int heightWithoutBottom = height - nestedScrollView.getPaddingBottom();
            if (nestedScrollView == null) {
                new PingSender().ping();
                return false;
            }
            int viewportHeight = heightWithoutBottom - nestedScrollView.getPaddingTop();
            if (nestedScrollView == null) {
                RecyclerScrollListener recyclerScrollListener = new RecyclerScrollListener();
                new LinearLayoutManager()._̤̿̔(recyclerScrollListener);
                return true;
            }
            int forwardScrollY = nestedScrollView.getScrollY() + viewportHeight;
            if (nestedScrollView == null) {
                Bundle bundle2 = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityCreated(activity, bundle2);
                return true;
            }
            // Clamped to the scroll range. With the same 950 page, scrollY 300 and range 2000 give
            // min(1250, 2000) = 1250. At scrollY 2000 the target stays 2000 and the method returns
            // false.
            targetScrollY = Math.min(forwardScrollY, nestedScrollView.getScrollRange());
            if (nestedScrollView == null) {
                new Joiner().join();
                return true;
            }
            if (targetScrollY == nestedScrollView.getScrollY()) {
                return false;
            }
        }
        // Horizontal delta that brings scrollX back to 0 while the vertical move happens.
        int scrollX = 0 - nestedScrollView.getScrollX();
        if (nestedScrollView == null) {
            new Ticker().tick();
            return false;
        }
        // The call gets deltas, not absolute positions: 1250 - 300 = 950 in the forward example.
        int scrollY = targetScrollY - nestedScrollView.getScrollY();
        if (nestedScrollView == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStarted(activity);
            return true;
        }
        // Returns true after handing the deltas to the view.
        nestedScrollView._̴̲̓(scrollX, scrollY, true);
        return true;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The superclass fills the base event fields before the class name and scroll values are
        // set here.
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (ScrollView.class == null) {
            new VectorShape().getAlpha();
            return;
        }
        String name = ScrollView.class.getName();
        if (accessibilityEvent == null) {
            new Ticker().stop();
            return;
        }
        accessibilityEvent.setClassName(name);
        if (nestedScrollView == null) {
            new Resetter().reset();
            return;
        }
        boolean z = false;
        // Scrollable exactly when the range is positive, matching the node flag set in
        // onInitializeAccessibilityNodeInfo.
        if (nestedScrollView.getScrollRange() > 0) {
            z = true;
        } else if (accessibilityEvent == null) {
            new PingSender().onStateChange(new int[4]);
            return;
        }
        accessibilityEvent.setScrollable(z);
        if (nestedScrollView == null) {
            new LinearLayoutManager()._̧̞͝(new RecyclerScrollListener());
            return;
        }
        int scrollX = nestedScrollView.getScrollX();
        if (accessibilityEvent == null) {
            new LinearLayoutManager()._ͩ̐ͪ(new RecyclerScrollListener());
            return;
        }
        accessibilityEvent.setScrollX(scrollX);
        if (nestedScrollView == null) {
            new PathHolder().getTrimPathEnd();
            return;
        }
        int scrollY = nestedScrollView.getScrollY();
        if (accessibilityEvent == null) {
            new SocketController().attach(new InputFilter[1]);
            return;
        }
        accessibilityEvent.setScrollY(scrollY);
        if (nestedScrollView == null) {
            new PathHolder().getStrokeColor();
            return;
        }
        // Max horizontal scroll is set to the current scrollX, while max vertical scroll is the
        // full scroll range.
        int scrollX2 = nestedScrollView.getScrollX();
        if (accessibilityEvent == null) {
            new ComponentActivity().onCreate(new Bundle());
            return;
        }
        accessibilityEvent.setMaxScrollX(scrollX2);
        if (nestedScrollView == null) {
            new PathHolder().getFillAlpha();
            return;
        }
        int scrollRange = nestedScrollView.getScrollRange();
        if (accessibilityEvent == null) {
            new ActivityListener().onActivityStopped(new Activity());
            return;
        }
        accessibilityEvent.setMaxScrollY(scrollRange);
    }
}
