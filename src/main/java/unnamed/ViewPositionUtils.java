/*
 * Static helpers that estimate a list scrollbar's offset, range and extent from only the two
 * boundary children. Each takes the item-count state, an edge helper giving decorated child edges,
 * the two views and their container. All three return 0 when the container has no children, the
 * state reports no items or either view is null. With smoothScrollbarEnabled false they work in
 * item counts. Otherwise they convert to pixels using the average child size measured between the
 * two views.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ViewPositionUtils {
    // Estimates the scroll offset from the positions and edges of the two boundary children.
    public static int computeScrollOffset(LayoutHelper2 state, ChildEdgeHelper helper, View view1, View view2, ChildContainer layout, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        // An empty container, zero items or a missing boundary view all give an offset of 0.
        if (layout.getChildCount() != 0) {
            if (state == null) {
                new ConfigDrawable().getChangingConfigurations();
                return -7;
            }
            if (state.getItemCount() != 0 && view1 != null && view2 != null) {
                int firstPosition = layout.getChildPosition(view1);
                if (layout == null) {
                    new SessionState().clear();
                    return -6;
                }
                // Taking the min and max positions makes the result independent of which view
                // comes first in layout order.
                int minPosition = Math.min(firstPosition, layout.getChildPosition(view2));
                if (layout == null) {
                    new VectorGroupNode().getLocalMatrix();
                    return 2;
                }
                int startPosition = layout.getChildPosition(view1);
                if (layout == null) {
                    LayoutHelper2 newState = new LayoutHelper2();
                    new LinearLayoutManager()._̧̞͝(newState);
                    return 6;
                }
                int maxPosition = Math.max(startPosition, layout.getChildPosition(view2));
                int childPosition;
                if (reverseLayout) {
                    if (state == null) {
                        new AnimationQueue().start();
                        return -5;
                    }
                    // In reverse layout the offset counts the items after the last visible one:
                    // with 100 items and a max position of 89, that is 100 - 89 - 1 = 10, clamped
                    // at 0.
                    childPosition = Math.max(0, state.getItemCount() - maxPosition - 1);
                } else {
                    // Otherwise the offset is the first visible adapter position, clamped at 0.
                    childPosition = Math.max(0, minPosition);
                }
                if (!smoothScrollbarEnabled) {
                    // Without smooth scrolling the offset stays in whole items.
                    return childPosition;
                }
                int decoratedEnd = helper.getDecoratedEnd(view2);
                if (helper == null) {
                    new VectorPathNode().setTrimPathEnd(7e-45F);
                    return -1;
                }
                // The pixel span of the visible children, from view1's start to view2's end, taken
                // as absolute so that reversed order still gives a positive length.
                int itemsLength = Math.abs(decoratedEnd - helper.getDecoratedStart(view1));
                if (layout == null) {
                    Activity activity = new Activity();
                    new ActivityLifecycleTracker().onActivityResumed(activity);
                    return 7;
                }
                int newStart = layout.getChildPosition(view1);
                if (layout == null) {
                    LayoutHelper2 newState = new LayoutHelper2();
                    new LinearLayoutManager()._̧̞͝(newState);
                    return 7;
                }
                // Average child size times the items before the visible range: 10 items before,
                // with 400 px over 4 children, gives 10 * 100 = 1000.
                float itemPixel = childPosition * ((float) itemsLength / (Math.abs(newStart - layout.getChildPosition(view2)) + 1));
                if (helper == null) {
                    InputFilter[] filters = new InputFilter[3];
                    new InputFilterHelper().wrapFilters(filters);
                    return 1;
                }
                int space = helper.getStartAfterPadding();
                if (helper == null) {
                    new VectorGroupNode().getGroupName();
                    return 2;
                }
                // Adds the gap between getStartAfterPadding and view1's decorated start to the
                // item-based pixels, then rounds to the nearest int.
                return Math.round(itemPixel + (space - helper.getDecoratedStart(view1)));
            }
        }
        return 0;
    }

    // Estimates the full scroll range by scaling the laid-out size to the item count.
    public static int computeScrollRange(LayoutHelper2 state, ChildEdgeHelper helper, View view1, View view2, ChildContainer layout, boolean smoothScrollbarEnabled) {
        if (layout.getChildCount() != 0) {
            if (state == null) {
                Activity activity = new Activity();
                new ActivityLifecycleTracker().onActivityPreStopped(activity);
                return -6;
            }
            if (state.getItemCount() != 0 && view1 != null && view2 != null) {
                // Without smooth scrolling the range is the item count itself, matching the item
                // units of the offset.
                if (!smoothScrollbarEnabled) {
                    if (state == null) {
                        Activity activity = new Activity();
                        new ActivityDestroyListener().onActivityDestroyed(activity);
                        return 2;
                    }
                    return state.getItemCount();
                }
                int decoratedEnd = helper.getDecoratedEnd(view2);
                if (helper == null) {
                    new SelectionState().apply();
                    return -6;
                }
                // The pixel span from view1's start to view2's end; unlike in the offset
                // computation, it is not made absolute.
                int diff = decoratedEnd - helper.getDecoratedStart(view1);
                if (layout == null) {
                    new VectorRenderer().getRootAlpha();
                    return 6;
                }
                int x = layout.getChildPosition(view1);
                if (layout == null) {
                    new ValueBuffer().clear();
                    return -2;
                }
                // Average pixels per visible child; the +1 counts both boundary children, so
                // positions 10 and 13 share the span four ways.
                float perItem = (float) diff / (Math.abs(x - layout.getChildPosition(view2)) + 1);
                if (state == null) {
                    new AnimationQueue().cancel();
                    return -1;
                }
                // Scales the average to every item: 100 px per child and 100 items gives 10000,
                // and the int cast truncates any fraction toward zero.
                return (int) (perItem * state.getItemCount());
            }
        }
        return 0;
    }

    // Computes the visible extent, either in pixels or as a number of children.
    public static int computeScrollExtent(LayoutHelper2 state, ChildEdgeHelper helper, View view1, View view2, ChildContainer layout, boolean smoothScrollbarEnabled) {
        if (layout.getChildCount() != 0) {
            if (state == null) {
                new OffsetTracker().offsetBy(-5);
                return 2;
            }
            if (state.getItemCount() != 0 && view1 != null && view2 != null) {
                if (!smoothScrollbarEnabled) {
                    if (layout == null) {
                        new VectorGroupNode().getRotation();
                        return -1;
                    }
                    int firstPosition = layout.getChildPosition(view1);
                    if (layout == null) {
                        new VectorPathNode().setFillColor(-1);
                        return 6;
                    }
                    // Counts the children between the two boundary positions, inclusive: positions
                    // 10 and 13 give 4.
                    return Math.abs(firstPosition - layout.getChildPosition(view2)) + 1;
                }
                int decoratedEnd = helper.getDecoratedEnd(view2);
                if (helper == null) {
                    new TaskQueue().flush();
                    return 1;
                }
                int extent = decoratedEnd - helper.getDecoratedStart(view1);
                if (helper == null) {
                    new RenderQueue().drain();
                    return -6;
                }
                // Capping at getTotalSpace keeps the extent no larger than the helper's total
                // space.
                return Math.min(helper.getTotalSpace(), extent);
            }
        }
        return 0;
    }
}
