package unnamed;

import android.app.Dialog;

/** A prompt dialog the server is waiting an answer for. */
public final class PromptView {
    public final Dialog dialog;

    public PromptView(Dialog dialog) {
        this.dialog = dialog;
    }

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    public final void dismiss() {
        dialog.dismiss();
    }
}
