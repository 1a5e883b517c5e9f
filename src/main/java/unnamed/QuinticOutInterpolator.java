/*
 * Quintic ease-out curve 1+(x-1)^5: 0 maps to 0, 1 to 1, and 0.5 to 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticOutInterpolator implements Interpolator
{
	@Override
	public final float getInterpolation(final float x) {
		return (x - 1.0f) * (x - 1.0f) * (x - 1.0f) * (x - 1.0f) * (x - 1.0f) + 1.0f;
	}
}
