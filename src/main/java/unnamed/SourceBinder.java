/*
 * Binds sprite stats and classifies the sprite by a message text. After the base bind, it keeps
 * the stats' source id and looks up the message for index in the HUD message table. kind is set to
 * 1 when that message contains the session handler's marker, or 2 otherwise.
 */
package unnamed;

import android.app.Activity;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class SourceBinder extends BattleSprite {
   public short source;

   public SourceBinder(SpriteStats stats) {
      this.bind(stats);
   }

   @Override
   public final void bind(SpriteStats stats) {
      super.bind(stats);
      // The source id is kept even when the lookup below stops early.
      this.source = stats.sourceId;

      MessageIndex messageIndex = ClientMain.activity.hud.messageTable;

      String message;
      if ( messageIndex == null ) {
         final Activity activity = new Activity();
         new ActivityCallbacks2().onActivityPostResumed(activity);
         return;
      }

      message = messageIndex.lookup(index);
      String marker = ClientMain.activity.hud.sessionHandler.marker;

      // A missing message or message table leaves kind unchanged.
      if ( message == null ) {
         new AndroidDispatcherFactory().hintOnError();
         return;
      }

      kind = message.contains(marker) ? 1 : 2;
   }

    public Object index;
    public int kind;

}
