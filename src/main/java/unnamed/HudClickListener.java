/*
 * A click listener that shows the activity's game HUD when one exists.
 */
package unnamed;

import android.view.View;

public final class HudClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      GameHud hud = ClientMain.activity.hud;
      if (hud == null) {
         (new NullGuard()).run();
      } else {
         hud.show();
      }
   }
}
