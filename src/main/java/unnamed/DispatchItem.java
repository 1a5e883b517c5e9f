package unnamed;

/** An event waiting in an EventDispatcher. */
public class DispatchItem {
    public int code;
}
