package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Touches on the NPC dialog's window stay in it (they do not reach the map below). */
public final class NpcOnTouchListener implements View.OnTouchListener {
    public final NpcDialog dialog;

    public NpcOnTouchListener(NpcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
