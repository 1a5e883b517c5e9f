package unnamed;

import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;

/**
 * A sign board over a map place (its placement: map, cell, icon, height offset): its view, added to the HUD and
 * measured (MeasureTask), placed over the place each frame (FrameUpdateTask).
 */
public final class OverheadBox {
    public final Placement placement;
    public RelativeLayout view;
    public Dimension size = new Dimension();

    public OverheadBox(Placement placement) {
        this.placement = placement;
        view = (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.overhead_box);
        ClientMain.activity.hud.hudLayer.addView(view);
        ClientMain.activity.post(new MeasureTask(this));
    }
}
