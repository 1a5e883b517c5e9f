package unnamed;

import android.app.Dialog;
import android.view.View;

/** A button that closes its dialog (mode 1 cancels it instead of dismissing it). */
public final class DialogDismisser implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogDismisser(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
