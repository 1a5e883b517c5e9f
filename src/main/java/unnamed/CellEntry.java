package unnamed;

import android.widget.ImageView;

/** A map cell object (an item on the ground, a skill unit): id, type, value, cell, what it shows. */
public final class CellEntry {
    public int id;
    public int cellId;
    public int type;
    public int value;
    public String name;
    public short x;
    public short y;
    public BoardScreen board;
    public CellEntry cellEntry;
    public ImageView overlay;
    public Effect effect;

    public final void setPosition(short x, short y) {
        this.x = x;
        this.y = y;
    }

    public final void setEffect(Effect effect) {
        this.effect = effect;
    }

    /** Shows its state again. */
    public final void rebuild() {
        if (overlay != null) {
            overlay.invalidate();
        }
    }
}
