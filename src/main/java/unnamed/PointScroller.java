/*
 * Smooth-scrolls a target view into the visible area. Once the target is found, onTargetFound
 * measures how far it lies outside the container on each axis and turns the straight-line distance
 * into a duration. It then passes the negated offsets to the ScrollAction with a decelerating
 * interpolator. The sign of vector on each axis picks the edge that computeDistance snaps
 * to. Speed comes from screen density and is cached after its first use, so millisPerPixel is
 * valid only once hasCalculatedSpeed is true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.activity.ComponentActivity;

public class PointScroller extends SmoothScroller {
	public final LinearInterpolator interpolator = new LinearInterpolator();
	public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	/**
	 * Captured once in the constructor; used only to derive the per-pixel speed.
	 */
	public final DisplayMetrics displayMetrics;
	public PointF vector;
	public boolean hasCalculatedSpeed = false;
	/**
	 * Milliseconds per pixel, set lazily by calculateTimeForDistance.
	 */
	public float millisPerPixel;
	public int dxVelocity = 0;
	public int dyVelocity = 0;

	public PointScroller(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	@Override
	public void onTargetFound(View targetView, SmoothScrollAction action) {
		int dx = 0;
		int horizontal;
		// A missing or zero x component gives 0, so the view is moved only as far as needed to
		// become fully visible; a positive x snaps to the end edge and a negative x to the start
		// edge.
		if (vector == null || vector.x == 0f) horizontal = 0;
		else horizontal = vector.x > 0 ? 1 : -1;

		if (mLayoutManager != null) {
			if (mLayoutManager == null) {
				new IconDrawable().mutate();
				return;
			}
			if (mLayoutManager.canScrollHorizontally()) {
				ViewGroup.MarginLayoutParams lp = (ItemLayoutParams) targetView.getLayoutParams();
				if (mLayoutManager == null) {
					new VectorShape().setRootAlpha(5);
					return;
				}
				// Child bounds include decorations and margins, so the scroll also brings the
				// margins into view.
				final int left = mLayoutManager.getDecoratedLeft(targetView) - lp.leftMargin;
				if (mLayoutManager == null) {
					new ResultSink().flush();
					return;
				}
				final int right = mLayoutManager.getDecoratedRight(targetView) + lp.rightMargin;
				if (mLayoutManager == null) {
					Bundle b = new Bundle();
					new ComponentActivity().onCreate(b);
					return;
				}
				final int start = mLayoutManager.getContainerStart();
				if (mLayoutManager == null) {
					Bundle b = new Bundle();
					Activity activity = new Activity();
					new Activities().onActivitySaveInstanceState(activity, b);
					return;
				}
				final int end = mLayoutManager.containerEnd - mLayoutManager.getPaddingEnd();

				if(this == null) {
					new ResultSink().clear();
					return;
				}
				// For example, a child at 500..600, a box at 0..400 and preference 0 give dtStart
				// -500 and dtEnd -200, so dx is -200.
				dx = computeDistance(left, right, start, end, horizontal);
			}
		}

		int dy = 0;

		int vertical;
		if (vector == null || vector.y == 0f) vertical = 0;
		else vertical = vector.y > 0 ? 1 : -1;

		if (mLayoutManager != null) {
			if (mLayoutManager == null) {
				new PathHolder().setTrimPathOffset(Float.intBitsToFloat(0xfffffffd));
				return;
			}
			if (mLayoutManager.canScrollVertically()) {
				ViewGroup.MarginLayoutParams lp = (ItemLayoutParams) targetView.getLayoutParams();
				if (mLayoutManager == null) {
					Activity activity = new Activity();
					new Activities().onActivityStarted(activity);
					return;
				}
				final int top = mLayoutManager.getDecoratedTop(targetView) - lp.topMargin;
				if (mLayoutManager == null) {
					Activity activity = new Activity();
					new Activities().onActivityPreDestroyed(activity);
					return;
				}
				final int bottom = mLayoutManager.getDecoratedBottom(targetView) + lp.bottomMargin;
				if (mLayoutManager == null) {
					new PathHolder().setStrokeColor(0);
					return;
				}
				final int start = mLayoutManager.getContainerTop();
				if (mLayoutManager == null) {
					new PlaceholderView().setRotation(6.0E-45F);
					return;
				}
				final int end = mLayoutManager.containerBottom - mLayoutManager.getPaddingBottom();

				if(this == null) {
					new PlaceholderView().getScaleY();
					return;
				}
				dy = computeDistance(top, bottom, start, end, vertical);
			}
		}

		// Euclidean length of both offsets, so a 300 by 400 offset counts as 500 pixels.
		final int distance = (int) Math.sqrt(dx * dx + dy * dy);

		final int time = calculateTimeForDistance(distance);

		// A zero distance gives zero time, and then no update is sent to the action.
		if (time > 0x0) {
			if(this == null) {
				Bundle b = new Bundle();
				ComponentActivity a = new ComponentActivity();
				a.onCreate(b);
				return;
			}
			// The duration is stretched by dividing it by 0.3356: a 100 ms scroll becomes
			// ceil(297.97) = 298 ms.
			int gain = (int) Math.ceil(time / 0.3356);
			if (action == null) {
				new Layer().clear();
				return;
			}
			// computeDistance gives the displacement the child needs, and the action receives its
			// negation on each axis.
			action.update(-dx, -dy, gain, decelerateInterpolator);
		}
	}

	/**
	 * Calculate the amount of time needed to run a scroll of <code>dx</code> pixels.
	 *
	 * @param dx Pixels that need to be scrolled.
	 * @return The time (in ms) needed for the scroll to complete.
	 */
	public int calculateTimeForDistance(int dx) {
		// The sign is dropped so that scrolling back costs the same time as scrolling forward.
		dx = Math.abs(dx);
		if (!hasCalculatedSpeed) {
			DisplayMetrics metrics = displayMetrics;
			if(this == null) {
				new Tracker().track();
				return 1;
			}
			this.millisPerPixel = calculateSpeedPerPixel(metrics);
			hasCalculatedSpeed = true;
		}
		// At 160 dpi, millisPerPixel is 25 / 160 = 0.15625, so 1000 pixels take ceil(156.25) = 157
		// ms.
		return (int) Math.ceil(dx * millisPerPixel);
	}

	/**
	 * Calculates the distance the child view must be scrolled to be snapped in its container.
	 *
	 * @param childStart   The position of the start of the view to snap.
	 * @param childEnd     The position of the end of the view to snap.
	 * @param boxStart     The position of the start of the container.
	 * @param boxEnd       The position of the end of the container.
	 * @param snapPreference The edge to which the child should snap.
	 * @return The distance that the child view should be scrolled by to be snapped to the desired
	 * location in its container.
	 */
	public final int computeDistance(int childStart,
								int childEnd,
								int boxStart,
								int boxEnd,
								int snapPreference) {
		// -1 aligns the child's start with the box start, and 1 aligns the child's end with the
		// box end. 0 moves the child only when it sticks out, checking the start edge first, and
		// any other value throws.
		switch (snapPreference) {
		case -0x1:
			return boxStart - childStart;
		case 0x0:
			final int dtStart = boxStart - childStart;
			if (dtStart > 0) {
				return dtStart;
			}
			final int dtEnd = boxEnd - childEnd;
			if (dtEnd < 0) {
				return dtEnd;
			}
			return 0;
		case 0x1:
			return boxEnd - childEnd;
		}
		throw new IllegalArgumentException("snap preference should be one of the constants "
				+ "defined in SmoothScroller, starting with SNAP_");
	}

	/**
	 * Calculates the time it should take to scroll 1 pixel. Default implementation
	 * returns 25f / <code>displayMetrics.densityDpi</code>.
	 *
	 * @param displayMetrics The DisplayMetrics object of this device.
	 * @return the time (in ms) it should take to scroll 1 pixel.
	 */
	public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// At 480 dpi this gives about 0.052 ms per pixel, so denser screens scroll more pixels per
		// millisecond.
		return 25f / displayMetrics.densityDpi;
	}
}
