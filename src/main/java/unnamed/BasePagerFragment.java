package unnamed;

/** A page of a paged window, built from a layout. */
public abstract class BasePagerFragment extends BaseActivity {
    public BasePagerFragment(int layoutResId) {
        super(layoutResId);
    }
}
