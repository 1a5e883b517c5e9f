package unnamed;

import android.view.View;

/** Closes the NPC buy/sell choice. */
public final class RemoveViewClickListener implements View.OnClickListener {
    public final NpcBuySellDialog dialog;

    public RemoveViewClickListener(NpcBuySellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.hide();
    }
}
