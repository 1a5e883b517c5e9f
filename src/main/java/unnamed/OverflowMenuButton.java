/*
 * Provides an overflow-menu image button that is clickable, focusable, enabled and visible from
 * the start. It forwards clicks to an optional callback and keeps the background ripple hotspot
 * square.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.arunafeltzro.andro.R;

public final class OverflowMenuButton extends TintImageView implements StateQueryable {
    public final ClickCallback clickCallback;

    public OverflowMenuButton(ClickCallback clickCallback, Context context) {
        super(context, null, R.attr.actionOverflowButtonStyle);
        this.clickCallback = clickCallback;
        setClickable(true);
        setFocusable(true);
        setVisibility(0);
        setEnabled(true);
        AccessibilityHelper.setup(this, getContentDescription());
        setOnTouchListener(new TouchListener2(this, this));
    }

    @Override
    public final boolean performClick() {
        // A true result from the superclass means a click listener already handled the event, so
        // neither the sound nor the callback runs.
        if (super.performClick()) {
            return true;
        }
        // Plays the standard click sound and then reports the click as handled, even when no
        // callback is set.
        playSoundEffect(0);
        if (this.clickCallback == null) {
            return true;
        }
        this.clickCallback.onClick();
        return true;
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean frameChanged = super.setFrame(l, t, r, b);
        Drawable drawableFrame = getDrawable();
        Drawable background = getBackground();
        if (drawableFrame != null && background != null) {
            int width = getWidth();
            int height = getHeight();
            // With width 100, height 60, left padding 10 and no other padding, halfSize is 50 and
            // centerX is 55, so the hotspot spans 5 to 105 horizontally.
            int halfSize = Math.max(width, height) / 2;
            int centerX = ((getPaddingLeft() - getPaddingRight()) + width) / 2;
            int centerY = ((getPaddingTop() - getPaddingBottom()) + height) / 2;
            int left = centerX - halfSize;
            int top = centerY - halfSize;
            int right = centerX + halfSize;
            int bottom = centerY + halfSize;
            // Keep the ripple hotspot a square centred on the padded content area
            background.setHotspotBounds(left, top, right, bottom);
        }
        return frameChanged;
    }

    @Override
    public final boolean isFocusedState() {
        // Always false, so the button never reports itself as focused or checked.
        return false;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }
}
