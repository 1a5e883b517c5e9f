package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The accessibility action that turns a pager to its previous page.
 */
public final class PagePrevListener implements ViewClickHandler {
    public final PagerAccessibilityHelper helper;

    public PagePrevListener(PagerAccessibilityHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        helper.setPage(((ViewPager2) view).getCurrentItem() - 1);
    }
}
