package unnamed;

import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A text shown over a unit on the HUD (chat bubbles, titles), in a layout the HUD holds. */
public final class FloatingText {
    public final BoardScreen screen;
    public final RelativeLayout layout;
    public final TextView view;
    public long startTime;
    public boolean paused;

    public FloatingText(BoardScreen screen, String text, int fontSize) {
        this.screen = screen;
        this.layout = new RelativeLayout(ClientMain.activity);
        this.view = new TextView(ClientMain.activity);
        layout.addView(view);
        GameHud hud = ClientMain.activity.hud;
        if (hud != null && hud.hudLayer != null) hud.hudLayer.addView(layout);
        show(text, fontSize);
    }

    public void show(String text, int fontSize) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        startTime = System.currentTimeMillis();
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
