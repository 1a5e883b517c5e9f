package unnamed;

/** The modes of a purchase state. */
public enum StateMode {
    NONE, PENDING, DONE
}
