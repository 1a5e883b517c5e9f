/*
 * Click handler that moves a ViewPager2 forward by one page through the stored helper. The clicked
 * view is cast to the pager itself.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageNextListener implements ViewClickHandler {
    public final PagerAccessibilityHelper helper;

    public PageNextListener(PagerAccessibilityHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        // Any view that is not a ViewPager2 makes this cast throw ClassCastException.
        ViewPager2 pager = (ViewPager2) view;
        final PagerAccessibilityHelper pagerHelper = this.helper;
        if (pager == null) {
            new ErrorHandler().handleError();
            return;
        }

        // With the current item at 3 the helper is asked for page 4; no upper bound is checked
        // here.
        int next = pager.getCurrentItem() + 1;
        if (pagerHelper == null) {
            new ActivityCallbacks2().onActivityPaused(new Activity());
        } else {
            pagerHelper.setPage(next);
        }

    }

}
