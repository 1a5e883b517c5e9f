package unnamed;

/** An unequip answered (0x00AC, 0x08D1: the item's index on the wire, done or not): the item is no longer worn, the item windows show it. */
public final class FlagPacketHandler {
    public static void setFlag(short id, boolean on) {
        EntryWrapper entry = ClientMain.player.entries.get(id - 2);
        if (on && entry != null) {
            entry.effectId = 0;
            ClientMain.activity.hud.slots.refresh();
        }
    }
}
