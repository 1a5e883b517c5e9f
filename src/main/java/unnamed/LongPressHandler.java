package unnamed;

import android.view.View;

/** A long press on a status icon shows its description. */
public final class LongPressHandler implements View.OnLongClickListener {
    public final GameHud hud;

    public LongPressHandler(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public boolean onLongClick(View view) {
        GameHud.focusId = view.getId();
        hud.updateCooldownEnd(view.getId());
        return true;
    }
}
