package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** A row of the guild expulsion list: the expelled member (name and reason) and the row's views. */
public final class LayoutViews {
    public final Info info;
    public RelativeLayout root;
    public TextView nameView;
    public TextView reasonView;

    public static final class Info {
        public String name;
        public String reason;
    }

    public LayoutViews(Info info) {
        this.info = info;
    }
}
