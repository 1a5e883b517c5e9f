package unnamed;

import android.view.View;
import android.widget.TextView;

/** The ping shown on the HUD: its text, the indicator shown while unknown (-1), and the delay stats. */
public final class PingInfo {
    public View indicator;
    public TextView pingText;
    public int pingValue = -1;
    public final Stats stats = new Stats();

    public static final class Stats {
        public int delta;
    }
}
