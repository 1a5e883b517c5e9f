package unnamed;

import android.app.Dialog;

import com.arunafeltzro.andro.R;

/** The NPC input box: the NPC that asks, whether it asks a number or a text, and its dialog. */
public final class PositionState {
    public final Dialog dialog;
    public boolean numeric;
    public int index;

    public PositionState(GameActivity host) {
        dialog = new Dialog(host);
        dialog.setContentView(R.layout.npcinput);
    }

    // Asks the player for a number (or a text) for the NPC with this id.
    public final void update(boolean numeric, int index) {
        this.numeric = numeric;
        this.index = index;
        dialog.show();
    }

    public final void set(boolean numeric, int index) {
        update(numeric, index);
    }
}
