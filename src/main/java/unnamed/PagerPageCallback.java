/*
 * Moves keyboard focus off a ViewPager2 when a page is selected. Focus on the pager is cleared
 * first. If the pager still holds focus afterwards, an inner view of the pager is asked to take
 * focus instead.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class PagerPageCallback extends BasePageCallback {
    public final ViewPager2 pager;

    public PagerPageCallback(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageSelected(int position) {
        if (pager == null) {
            final LayoutHelper2 helper = new LayoutHelper2();
            new LinearLayoutManager()._ͩ̐ͪ(helper);
            return;
        }

        // clearFocus can hand focus back to a view inside the same window, which is why hasFocus
        // is checked after it.
        pager.clearFocus();

        if (pager == null) {
            AndroidDispatcherFactory fatal = new AndroidDispatcherFactory();
            fatal.hintOnError();
            return;
        }

        // clearing focus did not succeed, move it to the pager's inner view
        if (pager.hasFocus()) {
            View focusTarget = pager._̵̓͘;
            if (focusTarget == null) {
                new PaintStyle().getFillColor();
                return;
            }
            // The direction 2 is the value of View.FOCUS_FORWARD.
            focusTarget.requestFocus(2);
        }
    }
}
