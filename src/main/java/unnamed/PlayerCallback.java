/*
 * Forwards player callbacks to a Playback given at construction: onPlay starts it and onStop stops
 * it.
 */
package unnamed;

public final class PlayerCallback extends PlayerCallbackBase {
   public final Playback playback;

   public PlayerCallback(Playback playback) {
      this.playback = playback;
   }

   @Override
   public final void onPlay() {
      Playback current = this.playback;
      // The playback never changes after construction, so this branch is taken only when the
      // callback was built without one.
      if(current == null) {
         (new PacketData()).send();
      } else {
         current.start();
      }
   }

   @Override
   public final void onStop() {
      Playback current = this.playback;
      if(current == null) {
         (new CacheCleaner()).clean();
      } else {
         current.stop();
      }
   }
}
