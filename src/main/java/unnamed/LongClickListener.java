package unnamed;

import android.view.View;

/** Long press on a HUD button: does what a click does and consumes the press. */
public final class LongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return view.performClick();
    }
}
