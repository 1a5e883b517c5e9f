/*
 * Click handler that toggles the HUD's controller, pausing it while it plays and starting it
 * otherwise.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class PlaybackClickListener implements View.OnClickListener {
   public final GameHud hud;

   public PlaybackClickListener(GameHud hud) {
      this.hud = hud;
   }

   @Override
   public final void onClick(View view) {
      BaseActivity controller = this.hud.controller;
      if(controller == null) {
         (new LinearLayoutManager())._͎̜̠();
      } else if(controller.isPlaying()) {
         // The controller is read from the HUD again in each branch rather than reusing the first
         // read, so each call goes to whatever controller the HUD holds at that point.
         BaseActivity playing = this.hud.controller;
         if(playing == null) {
            (new ErrorHandler()).report();
         } else {
            playing.pause();
         }
      } else {
         BaseActivity paused = this.hud.controller;
         if(paused == null) {
            (new ChatLogHelper()).log();
         } else {
            paused.play();
         }
      }
   }
}
