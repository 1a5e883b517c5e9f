package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Tints the background of a view.
 */
public final class BackgroundTintHelper extends TintHelperBase {
    public BackgroundTintHelper(View view) {
        super(view, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode);
    }

    @Override
    public final Drawable drawable() {
        return view.getBackground();
    }

    public final void onBackgroundChanged() {
        applyTint();
    }

    public final void onBackgroundResourceChanged(int resId) {
        applyTint();
    }
}
