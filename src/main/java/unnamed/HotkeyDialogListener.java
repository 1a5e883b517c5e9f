package unnamed;

import android.content.DialogInterface;

/** The choice on the hotkey bar's menu: 0 clears every hotkey (mode 2), 1 cancels. */
public final class HotkeyDialogListener implements DialogInterface.OnClickListener {
    public final GameHud hud;
    public final int mode;

    public HotkeyDialogListener(GameHud hud, int mode) {
        this.hud = hud;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0 && hud.hotkeys != null) {
            for (HotkeyItem hotkey : hud.hotkeys) {
                hotkey.hide();
            }
            hud.hotkeys.clear();
            hud.saveHotkeys();
        }
        dialog.dismiss();
    }
}
