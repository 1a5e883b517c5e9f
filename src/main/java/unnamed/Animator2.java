package unnamed;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * The sign board over a unit (a shop's title: 0x0131, 0x0814). start() puts the callback's title over
 * the unit, or takes the board down when there is none (0x0132, 0x0816 clear it); a tap on the board
 * runs the owner's action (AnimatorRunnable: the shop asked for).
 */
public final class Animator2 {
    public final Player owner;
    public final BoardScreen unit;
    /** The board while it is up. */
    public RelativeLayout target;
    /** The title to show; null takes the board down. */
    public DigestCallback callback;
    public RelativeLayout layout;

    public Animator2(BoardScreen unit) {
        this.unit = unit;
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
        GameActivity activity = ClientMain.activity;
        if (layout == null) {
            layout = new RelativeLayout(activity);
            TextView title = new TextView(activity);
            title.setBackgroundResource(R.drawable.panel_bg);
            title.setPadding(8, 4, 8, 4);
            layout.addView(title);
            layout.setOnClickListener(new ButtonClickListener4(this));
        }
        ((TextView) layout.getChildAt(0)).setText(callback.digest);
        activity.hud.hudLayer.addView(layout, activity.hud.hudLayer.indexOfChild(activity.glView) + 1); // over the map, under the HUD and its windows
        target = layout;
        place();
    }

    /** Puts the board over the unit's cell: when it goes up, and again when the unit or the camera moves. */
    public final void place() {
        GameActivity activity = ClientMain.activity;
        layout.measure(0, 0);
        // over the unit's cell (the map's screen y goes up from the map view's bottom)
        Vector3 position = ClientMain.mapController.toWorld(unit.sprite.x, unit.sprite.y, 0, 0);
        ScreenPos screen = ClientMain.mapController.toScreen(position);
        Point anchor = new Point((int) screen.x, ClientMain.mapController.screenSize.y - (int) screen.y - (int) activity.dp(60));
        activity.hud.placeInside(layout, anchor, new Dimension(layout.getMeasuredWidth(), layout.getMeasuredHeight()), true);
    }

    /** Takes the board off the screen. */
    public final void stop() {
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }
}
