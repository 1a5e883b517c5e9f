package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** A row of the guild expulsion list: the expelled member (name, reason: 0x163, 0x839) and the row's views. */
public final class LayoutViews {
    public final StringPair info;
    public RelativeLayout root;
    public TextView nameView;
    public TextView reasonView;

    public LayoutViews(StringPair info) {
        this.info = info;
    }
}
