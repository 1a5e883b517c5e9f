package unnamed;

import android.app.Dialog;

/** A dialog opened by a window (parent's activity). */
public final class DialogHolder {
    public Dialog dialog;
    public DialogHolder parent;
    public BaseActivity activity;
}
