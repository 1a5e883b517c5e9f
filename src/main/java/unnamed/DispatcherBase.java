package unnamed;

/** A window that shows the items put in it: refresh (close, as the shop's long press names it) shows them. */
public abstract class DispatcherBase extends BaseActivity {
    public DispatcherBase(int layoutResId) {
        super(layoutResId);
    }

    public abstract void close();
}
