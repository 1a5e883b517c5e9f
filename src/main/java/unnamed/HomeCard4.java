package unnamed;

import androidx.viewpager.widget.ViewPager;

/** Loads a page of the paged list window when it is turned to. */
public final class HomeCard4 implements ViewPager.OnPageChangeListener {
    public final ViewPagerScreen screen;

    public HomeCard4(ViewPagerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        screen.loadPage(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
