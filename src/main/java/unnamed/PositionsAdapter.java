package unnamed;

/** The guild's positions (0x0166 names, 0x0160 rights and tax), one line each. */
public final class PositionsAdapter extends RowAdapter {
    public PositionsAdapter() {
        Slot3[] slots = ClientMain.player.board.slots;
        for (int i = 0; slots != null && i < slots.length; i++) {
            if (slots[i] != null) {
                rows.add(slots[i].name + "  " + ((slots[i].rights & 1) != 0 ? "invite" : "-") + "  "
                        + ((slots[i].rights & 16) != 0 ? "expel" : "-") + "  " + slots[i].tax + "%");
            }
        }
    }
}
