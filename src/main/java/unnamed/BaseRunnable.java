package unnamed;

/**
 * An adapter observer that runs execute() on every change of the data.
 */
public abstract class BaseRunnable extends BaseEventHandler {
    public abstract void execute();

    @Override
    public final void onReady() {
        execute();
    }

    @Override
    public final void onChanged(int position) {
        execute();
    }

    @Override
    public final void onInserted(int position) {
        execute();
    }

    @Override
    public final void onMoved(int position) {
        execute();
    }
}
