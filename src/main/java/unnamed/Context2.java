package unnamed;

/** What a buying store's sign board stands for (PostRunnable asks for its list): its holder's data code is the store owner's unit id. */
public final class Context2 {
    public Context2 holder;
    public Context2 data;
    public int code;

    /** The board of the unit with this id. */
    public Context2(int code) {
        this.holder = this;
        this.data = this;
        this.code = code;
    }
}
