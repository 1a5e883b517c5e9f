package unnamed;

/** A context linked to the contexts that hold it (holder) and that it holds (data), with its code. */
public final class Context2 {
    public Context2 holder;
    public Context2 data;
    public int code;
}
