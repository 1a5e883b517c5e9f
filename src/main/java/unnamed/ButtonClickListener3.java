/*
 * Dialog button listener that hides the activity reached through the holder's parent, whichever
 * button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

public final class ButtonClickListener3 implements DialogInterface.OnClickListener {
    public final DialogHolder dialogHolder;

    public ButtonClickListener3(DialogHolder holder) {
        this.dialogHolder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity baseActivity = dialogHolder.parent.activity;
        if (baseActivity != null) {
            baseActivity.hide();
        } else {
            new ByteUtils().handleNull();
        }
    }
}
