package unnamed;

import android.graphics.Point;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * Text over a unit's head (what it says, the skill it shouts) for a few seconds: BoardScreen.update takes it down once
 * startTime, the time it is shown until, has passed; ActorView.commit puts it over the unit again when the unit or the
 * camera moves. A font size under 1 keeps the text's own size.
 */
public final class FloatingText {
    static final long SHOWN_MS = 5000L;
    public final BoardScreen screen;
    public final RelativeLayout layout;
    public final TextView view;
    public long startTime;
    public boolean paused;

    public FloatingText(BoardScreen screen, String text, int fontSize) {
        this.screen = screen;
        this.layout = new RelativeLayout(ClientMain.activity);
        this.view = new TextView(ClientMain.activity);
        view.setBackgroundResource(R.drawable.panel_bg);
        view.setPadding(8, 4, 8, 4);
        layout.addView(view);
        GameHud hud = ClientMain.activity.hud;
        // over the map, under the HUD and its windows
        if (hud != null && hud.hudLayer != null) hud.hudLayer.addView(layout, hud.hudLayer.indexOfChild(ClientMain.activity.glView) + 1);
        show(text, fontSize);
    }

    public void show(String text, int fontSize) {
        view.setText(text);
        if (fontSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        startTime = System.currentTimeMillis() + SHOWN_MS;
        paused = false;
        place();
    }

    /** Over the unit's head: above its place on the screen (the map's screen y goes up from the map view's bottom). */
    public void place() {
        MapController map = ClientMain.mapController;
        BaseSprite unit = screen.sprite;
        if (map == null || unit == null || ClientMain.activity.hud == null) return;
        layout.measure(View.MeasureSpec.makeMeasureSpec(map.screenSize.x, View.MeasureSpec.AT_MOST), 0); // as wide as it will be: a long line wraps
        // the top of the unit's picture, as the map view's renderer stands it on its place
        Vector3 head = map.toWorld(unit.x, unit.y, unit.offset.x, unit.offset.y);
        int[] picture = map.groundMap != null ? JoystickRenderer.picture(screen, System.currentTimeMillis()) : null;
        if (picture != null) head.y += JoystickRenderer.height(picture) * map.groundMap.glRenderer.tileSize() / 16f;
        ScreenPos at = map.toScreen(head);
        Point anchor = new Point((int) at.x, map.screenSize.y - (int) at.y);
        ClientMain.activity.hud.placeInside(layout, anchor, new Dimension(layout.getMeasuredWidth(), layout.getMeasuredHeight()), true);
    }

    public void pause() {
        paused = true;
    }
}
