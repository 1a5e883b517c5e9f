package unnamed;

/** A window that shows a list of items and can be refreshed and closed. */
public abstract class DispatcherBase {
    public abstract void refresh();

    public abstract void close();
}
