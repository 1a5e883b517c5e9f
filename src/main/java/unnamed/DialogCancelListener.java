package unnamed;

import android.content.DialogInterface;

/** Cancelling a dialog hides the input box that opened it (mode 2 also clears its text). */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final InputDialog dialog;
    public final int mode;

    public DialogCancelListener(InputDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onCancel(DialogInterface d) {
        if (mode == 2) {
            dialog.editText.setText("");
        }
        dialog.hide();
    }
}
