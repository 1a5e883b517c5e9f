package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/**
 * Text over a unit's head (what it says, the skill it shouts) for a few seconds: BoardScreen.update takes it down once
 * startTime, the time it is shown until, has passed; ActorView.commit puts it over the unit again when the unit or the
 * camera moves. A font size under 1 keeps the text's own size.
 */
public final class FloatingText extends SlidingPanel {
    static final long SHOWN_MS = 5000L;
    public long startTime;
    public boolean paused;

    public FloatingText(BoardScreen screen, String text, int fontSize) {
        super(screen, new TextView(ClientMain.activity), 0f);
        panelView.setBackgroundResource(R.drawable.panel_bg);
        panelView.setPadding(8, 4, 8, 4);
        show(text, fontSize);
    }

    public void show(String text, int fontSize) {
        TextView view = (TextView) panelView;
        view.setText(text);
        if (fontSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        startTime = System.currentTimeMillis() + SHOWN_MS;
        paused = false;
        place();
    }

    /** Over the unit's head: raised by its picture's height as the map view's renderer stands it on its place. */
    public void place() {
        MapController map = ClientMain.mapController;
        if (map == null) return;
        panelView.measure(View.MeasureSpec.makeMeasureSpec(map.screenSize.x, View.MeasureSpec.AT_MOST), 0); // as wide as it will be: a long line wraps
        int[] picture = map.groundMap != null ? JoystickRenderer.picture(boardScreen, System.currentTimeMillis()) : null;
        offset = picture != null ? JoystickRenderer.height(picture) * map.groundMap.glRenderer.tileSize() / 16f : 0f;
        update();
    }

    public void pause() {
        paused = true;
    }
}
