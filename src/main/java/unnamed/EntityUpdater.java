package unnamed;

import java.util.HashMap;

/** An item used (0x00A8): the inventory entry at the index keeps the amount left, or goes when none is left; the windows show it. */
public final class EntityUpdater {
    public static void update(PacketHandler source, int index, Object entity, short amount, byte success) {
        if (success == 0) {
            return;
        }
        HashMap<Integer, EntryWrapper> entries = ((SceneState) entity).entries;
        EntryWrapper entry = entries.get(index);
        if (amount > 0) {
            entry.count = amount;
        } else {
            entries.remove(index);
        }
        GameHud hud = ClientMain.activity.hud;
        hud.placeAt(entry.id, amount);
        hud.inventory.refresh();
    }
}
