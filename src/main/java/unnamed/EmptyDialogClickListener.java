package unnamed;

import android.content.DialogInterface;

/**
 * A dummy listener.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * This method does nothing.
     */
    @Override
    public final void onClick(DialogInterface dialog, final int which) {}
}
