/*
 * Forwards adapter data-set notifications to the ViewPager it was built with.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class PagerDataObserver extends DataSetObserver {

    public final ViewPager pager;

    public PagerDataObserver(ViewPager pager) {
        this.pager = pager;
    }

    /**
     * onChanged and onInvalidated make the same pager call, so the pager responds identically to
     * both.
     */
    @Override
    public final void onChanged() {
        if (pager == null) {
            new TaskFactory().start();
        } else {
            pager._̷͙͟();
        }
    }

    @Override
    public final void onInvalidated() {
        if (pager == null) {
            new Api29Impl().dispatch();
        } else {
            pager._̷͙͟();
        }
    }
}
