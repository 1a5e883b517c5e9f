/*
 * Click handler that dismisses its dialog when one was supplied; the kind value chooses between
 * two branches, and both act the same whenever the dialog is non-null.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Only 0 is matched explicitly; every other value takes the default branch.
     */
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                if (dialog == null) {
                    EquipItemPacket packet = new EquipItemPacket();
                    packet.send();
                } else {
                    dialog.dismiss();
                }
                return;
            default:
                if (dialog == null) {
                    ByteUtils utils = new ByteUtils();
                    utils.send();
                } else {
                    dialog.dismiss();
                }
                return;
        }
    }
}
