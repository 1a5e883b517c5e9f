package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class PagerPageCallback2 extends BasePageCallback
{
	/** The pager being tracked */
	public final ViewPager2 pager;

	/**
	 * Creates a new instance.
	 *
	 * @param pager The pager to track
	 */
	public PagerPageCallback2(ViewPager2 pager)
	{
		this.pager = pager;
	}

	/**
	 * Notifies when a page changes position.
	 *
	 * <p>If the position differs from the stored one, stores it and
	 * notifies the {@link PagerAccessibilityHelper}.</p>
	 *
	 * @param position the new position
	 * @see PagerAccessibilityHelper#onPageChanged()
	 */
	@Override
	public final void onPageSelected(int position)
	{
		ViewPager2 viewPager2 = pager;
		// Stores and notifies only when the position really changes, so reselecting the same page
		// sends nothing.
		if (viewPager2.mCurrentItem != position)
		{
			viewPager2.mCurrentItem = position;
			PagerAccessibilityHelper helper = viewPager2._̐ͬͅ;
			if (helper != null)
				helper.setupActions();
            else new PaintStyle().getStrokeWidth();
		}
	}

	/**
	 * Notifies when the scroll state changes.
	 *
	 * <p>If the pager is currently idle,
	 * notify the pager to take appropriate action.</p>
	 *
	 * @param state The scroll state
	 */
	@Override
	public final void onPageScrollStateChanged(int state)
	{
		// Acts only on entering the idle state, not while dragging or settling.
		if (state == ViewPager2.SCROLL_STATE_IDLE)
        {
            if(pager != null)
                pager._͏͎̄();
            else new AndroidDispatcherFactory().getLoadPriority();
        }
	}
}
