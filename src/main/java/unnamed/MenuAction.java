package unnamed;

import android.content.DialogInterface;

/**
 * The companion menus of UnitMoveView; a click acts on the chosen entry and closes the menu. The homunculus' and the
 * mercenary's first entry (1113) turns its command mode on or off (GameHud.mode1, enabledFlag), the homunculus' second
 * (1114) shows its window.
 */
public enum MenuAction implements DialogInterface.OnClickListener {
    PALETTE_MENU, COMMAND_MENU, ALT_COMMAND_MENU;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        GameHud hud = ClientMain.activity.hud;
        if (this == COMMAND_MENU && which == 0) {
            hud.mode1 = !hud.mode1;
        } else if (this == COMMAND_MENU) {
            hud.statusHome.updateStatus();
            hud.statusHome.show();
        } else if (this == ALT_COMMAND_MENU) {
            hud.enabledFlag = !hud.enabledFlag;
        }
    }
}
