package unnamed;

import android.view.View;

/** The NPC dialog's button: the player goes on with the talk. */
public final class NpcClickListener implements View.OnClickListener {
    public final NpcDialog dialog;

    public NpcClickListener(NpcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onShown();
    }
}
