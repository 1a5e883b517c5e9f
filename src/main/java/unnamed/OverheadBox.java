package unnamed;

import android.view.View;

/** A box shown over a unit's head: its view and its measured size. */
public final class OverheadBox {
    public final Placement placement;
    public View view;
    public Dimension size;

    public OverheadBox(Placement placement) {
        this.placement = placement;
        view = LayoutInflater2.inflate(ClientMain.activity, com.arunafeltzro.andro.R.layout.overhead_box);
    }
}
