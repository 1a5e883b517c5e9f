package unnamed;

/** The thing a window acts on: its id and type. */
public final class ActionTarget2 {
    public int mId;
    public int mType;
}
