package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * The sign board over a unit (a shop's title: 0x0131, 0x0814). start() puts the callback's title over
 * the unit, or takes the board down when there is none (0x0132, 0x0816 clear it); a tap on the board
 * runs the owner's action (AnimatorRunnable: the shop asked for). The unit's view places it every frame.
 */
public final class Animator2 extends SlidingPanel {
    public final Player owner;
    /** The board while it is up. */
    public View target;
    /** The title to show; null takes the board down. */
    public DigestCallback callback;

    /** Over the unit's cell, 20 of a picture's pixels up (tile size / 16 a pixel, as the renderer stands a unit). */
    public Animator2(BoardScreen unit) {
        super(unit, new TextView(ClientMain.activity), ClientMain.mapController.groundMap.glRenderer.tileSize() * 20 / 16f);
        panelView.setBackgroundResource(R.drawable.panel_bg);
        panelView.setPadding(8, 4, 8, 4);
        panelView.setOnClickListener(new ButtonClickListener4(this));
        owner = new Player();
        owner.state = unit.sprite;
        owner.action = new AnimatorRunnable(this);
    }

    public final void start() {
        stop();
        target = null;
        if (callback == null) {
            return;
        }
        ((TextView) panelView).setText(callback.digest);
        ClientMain.activity.hud.hudLayer.addView(panelView);
        target = panelView;
        panelView.measure(0, 0);
        update();
    }

    /** Takes the board off the screen. */
    public final void stop() {
        if (panelView.getParent() != null) {
            ((ViewGroup) panelView.getParent()).removeView(panelView);
        }
    }
}
