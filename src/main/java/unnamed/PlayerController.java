package unnamed;

/** Picks the unit the player acts on. */
public class PlayerController {
    public Object target;
    public int selected;

    public final void select(int id, boolean keep) {
        selected = id;
        if (!keep) {
            target = null;
        }
    }
}
