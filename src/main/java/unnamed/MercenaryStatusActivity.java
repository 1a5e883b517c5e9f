package unnamed;

import android.widget.TextView;

/** The mercenary status window: shows the mercenary's status text when refreshed. */
public final class MercenaryStatusActivity {
    public TextView statusView;
    public ShapeData status;

    public final void refresh() {
        if (statusView != null && status != null) {
            statusView.setText(status.nickname + "  HP " + status.hp + "/" + status.maxHp + "  SP " + status.sp + "/" + status.maxSp);
        }
    }
}
