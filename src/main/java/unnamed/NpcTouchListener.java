package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A tap on the NPC dialog's text goes on with the talk too. */
public final class NpcTouchListener implements View.OnTouchListener {
    public final NpcDialog dialog;

    public NpcTouchListener(NpcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.onShown();
        }
        return true;
    }
}
