package unnamed;

import android.app.Dialog;

/** A dialog waiting for an answer: the dialog, the code to answer with, and the windows it opened. */
public final class DialogState {
    public Dialog pendingDialog;
    public int code;
    public final Host host = new Host();

    public static final class Host {
        public BaseActivity primary;
        public BaseActivity secondary;
    }
}
