package unnamed;

/**
 * Told of the page changes of a ViewPager2; each call does nothing unless overridden.
 */
public abstract class BasePageCallback {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
