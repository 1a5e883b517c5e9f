package unnamed;

import android.content.DialogInterface;

/** The companion menus of UnitMoveView; a click keeps the chosen entry and closes the menu. */
public enum MenuAction implements DialogInterface.OnClickListener {
    PALETTE_MENU, COMMAND_MENU, ALT_COMMAND_MENU;

    public int chosen = -1;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chosen = which;
        dialog.dismiss();
    }
}
