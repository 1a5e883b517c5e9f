/*
 * Handles a long press on a hotkey view by showing a dialog with two items, "Clear hotkey" and
 * "Cancel". The chosen item goes to a HotkeyDialogListener built with the hud and the value 2. The
 * dialog appears only when the game screen has a hotkeys object.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public final class HotkeyLongClickListener implements View.OnLongClickListener {
  public final GameHud hud;

  public HotkeyLongClickListener(GameHud hud) {
    this.hud = hud;
  }

  @Override
  public final boolean onLongClick(View view) {
    GameHud gameHud = this.hud;
    Objects.requireNonNull(gameHud);
    AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
    boolean shown = false;
    // When there are no hotkeys, shown stays false and the long press is reported as not consumed.
    if (ClientMain.activity.hud.hotkeys != null) {
      String[] items = new String[]{"Clear hotkey", "Cancel"};
      HotkeyDialogListener listener = new HotkeyDialogListener(gameHud, 2);
      if (builder == null) {
        (new ErrorHandler()).logError();
        return true;
      } else {
        builder.setItems(items, listener);
        if (builder == null) {
          (new ViewHelper()).getScaleY();
        } else {
          builder.show();
          shown = true;
        }
      }
    }

    return shown;
  }
}
