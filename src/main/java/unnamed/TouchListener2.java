package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touch listener of an overflow button (holder.view): it leaves every touch to the button,
 * whose click opens the overflow menu.
 */
public final class TouchListener2 extends TouchHolder implements View.OnTouchListener {
    public final OverflowMenuButton button;

    public TouchListener2(View view, OverflowMenuButton button) {
        super(view);
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
