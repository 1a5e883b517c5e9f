package unnamed;

import java.util.HashMap;

/**
 * A status effect by its id on the wire; one instance per id. Ids become known as the status icon
 * table names them (set) or as this class names them.
 */
public final class StatusFlag {
    private static final HashMap<Integer, StatusFlag> BY_ID = new HashMap<>();
    public static final StatusFlag ALL_RIDING = set(613);
    public static final StatusFlag ON_PUSH_CART = set(673);
    public static final StatusFlag An = set(-1);

    public final int id;

    private StatusFlag(int id) {
        this.id = id;
    }

    public static synchronized StatusFlag set(int id) {
        StatusFlag flag = BY_ID.get(id);
        if (flag == null) {
            flag = new StatusFlag(id);
            BY_ID.put(id, flag);
        }
        return flag;
    }

    /** The known status of that id, or null. */
    public static synchronized StatusFlag fromId(int id) {
        return BY_ID.get(id);
    }

    public int ordinal() {
        return id;
    }
}
