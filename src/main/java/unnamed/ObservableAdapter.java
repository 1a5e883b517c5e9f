package unnamed;

import android.widget.BaseAdapter;

/**
 * A list adapter that shows another adapter's data; dirty marks that its data changed.
 */
public abstract class ObservableAdapter extends BaseAdapter {
    public boolean dirty;
}
