package unnamed;

import android.app.Dialog;
import android.text.InputType;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/** The NPC input box: the NPC that asks, whether it asks a number (0x0142) or a text (0x01D4), and its dialog. */
public final class PositionState {
    public final Dialog dialog;
    public boolean numeric;
    public int index;

    public PositionState(GameActivity host) {
        dialog = new Dialog(host);
        dialog.setContentView(R.layout.npcinput);
        dialog.findViewById(R.id.button).setOnClickListener(new InputClickListener(this, 4));
    }

    // Asks the player for a number (or a text) for the NPC with this id; OK sends it (InputClickListener case 4).
    public final void update(boolean numeric, int index) {
        this.numeric = numeric;
        this.index = index;
        ((TextView) dialog.findViewById(R.id.edit_text)).setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        dialog.show();
    }

    public final void set(boolean numeric, int index) {
        update(numeric, index);
    }
}
