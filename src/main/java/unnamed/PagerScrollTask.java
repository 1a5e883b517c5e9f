/*
 * Settles a ViewPager by setting its scroll state to idle and then having it populate its pages.
 */
package unnamed;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

public final class PagerScrollTask implements Runnable {
    public final ViewPager pager;

    public PagerScrollTask(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        ViewPager pager = this.pager;

        // A null pager gets neither step.
        if (pager == null) {
            new BundleHandler().onCreate(new Bundle());
            return;
        }

        pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);

        ViewPager pager1 = this.pager;

        if (pager1 != null) {
            pager1.populate();
        }
        else {
            new Logger().log(6);
        }
    }
}
