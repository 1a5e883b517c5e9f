/*
 * Keeps a ViewPager2's accessibility page actions in line with its current page. setupActions
 * passes each of the four page action ids to ViewAccessibility.addAction, each followed by
 * setActionCount(pager, 0). If the pager has an adapter with items and user input is enabled, it
 * then adds a "next" action (unless on the last page) and a "previous" action (unless on the
 * first). Both actions are tied to listeners that hold this helper, and setPage moves the pager
 * only while user input is enabled. attachTo flags the RecyclerView and creates the deferred task.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerAccessibilityHelper extends AccessibilityDelegateBase {
    public final PageNextListener nextListener;

    public final ViewPager2 pager;
    public final PagePrevListener prevListener;
    /**
     * Null until attachTo runs.
     */
    public DeferredTask task;

    public PagerAccessibilityHelper(ViewPager2 pager) {
        this.pager = pager;
        this.nextListener = new PageNextListener(this);
        this.prevListener = new PagePrevListener(this);
    }

    public final void setPage(int i) {
        ViewPager2 viewPager;
        if (!this.pager.mUserInputEnabled || (viewPager = this.pager) == null) {
            return;
        }
        // The requested index is handed to the pager unchanged.
        viewPager._̰̪ͫ(i);
    }

    public final void setupActions() {
        ViewAccessibility.initAccessibility(this.pager);
        int i = android.R.id.accessibilityActionPageRight;
        ViewAccessibility.addAction(android.R.id.accessibilityActionPageLeft, pager);
        ViewAccessibility.setActionCount(pager, 0);
        ViewAccessibility.addAction(android.R.id.accessibilityActionPageRight, pager);
        ViewAccessibility.setActionCount(pager, 0);
        ViewAccessibility.addAction(android.R.id.accessibilityActionPageUp, pager);
        ViewAccessibility.setActionCount(pager, 0);
        ViewAccessibility.addAction(android.R.id.accessibilityActionPageDown, pager);
        ViewAccessibility.setActionCount(pager, 0);
        ViewPager2 viewPager = this.pager;
        if (viewPager == null) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            return;
        }
        ViewPager2 viewPager2 = this.pager;
        if (viewPager2 == null) {
            return;
        }
        RecyclerAdapter adapter = viewPager2.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0 || !this.pager.mUserInputEnabled) {
            return;
        }
        // Orientation 0 is ViewPager2.ORIENTATION_HORIZONTAL. Any other value takes the vertical
        // branch below.
        if (this.pager.getOrientation() == 0) {
            if (this.pager == null) {
                return;
            }
            boolean isRtl = this.pager.isRtl();
            // Left to right, next is PageRight and previous is PageLeft. Right to left, the two
            // are swapped: i keeps PageRight only in that case.
            int i2 = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (!isRtl) {
                i = android.R.id.accessibilityActionPageLeft;
            }
            // With 5 items, page 0 gets only next, page 4 only previous, and page 2 both. A single
            // item gets neither.
            int i3 = itemCount - 1;
            if (this.pager.mCurrentItem < i3) {
                ViewAccessibility.addAccessibilityAction(this.pager, new AccessibilityActionCompat(null, i2, null, null), this.nextListener);
            }
            if (this.pager.mCurrentItem > 0) {
                ViewAccessibility.addAccessibilityAction(this.pager, new AccessibilityActionCompat(null, i, null, null), this.prevListener);
                return;
            }
            return;
        }
        int i4 = itemCount - 1;
        // Vertical pagers use PageDown for next and PageUp for previous, with the same bounds as
        // the horizontal case.
        if (this.pager.mCurrentItem < i4) {
            ViewAccessibility.addAccessibilityAction(this.pager, new AccessibilityActionCompat(null, android.R.id.accessibilityActionPageDown, null, null), this.nextListener);
        }
        if (this.pager.mCurrentItem > 0) {
            ViewAccessibility.addAccessibilityAction(this.pager, new AccessibilityActionCompat(null, android.R.id.accessibilityActionPageUp, null, null), this.prevListener);
        }
    }

    public final void attachTo(RecyclerView recyclerView) {
        ViewHelper3.setFlag(recyclerView, 2);
        this.task = new DeferredTask(this);
        // The pager's mode is changed to 1 only when it reads 0, so any other value already set is
        // kept.
        if (ViewHelper3.getImportantMode(this.pager) == 0) {
            ViewHelper3.setFlag(this.pager, 1);
        }
    }
}
