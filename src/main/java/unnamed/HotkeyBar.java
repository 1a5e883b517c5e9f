package unnamed;

import java.util.ArrayList;

/** The HUD's hotkeys as a whole. */
public final class HotkeyBar {
    // Refreshes the counts shown on the hotkeys of an item.
    public final void update(int itemId) {
        ClientMain.activity.hud.updateItemHotkeyCount(itemId);
    }

    // Takes every hotkey off the screen.
    public final void detach() {
        ArrayList<HotkeyItem> hotkeys = ClientMain.activity.hud.hotkeys;
        if (hotkeys != null) {
            for (HotkeyItem hotkey : hotkeys) {
                hotkey.hide();
            }
        }
    }
}
