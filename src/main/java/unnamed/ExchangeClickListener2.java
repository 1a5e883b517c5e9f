/*
 * Click handler that closes the given ability screen and then sends request 29 over the shared
 * client connection held in ClientMain.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ExchangeClickListener2 implements View.OnClickListener {
   public final AbilityActivity activity;

   public ExchangeClickListener2(AbilityActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AbilityActivity screen = this.activity;
      if (screen == null) {
          new ContextHelper().getChangingConfigurations();
      } else {
         // Finishing comes first, so the screen closes even when ClientMain.connection is null and
         // no request is sent.
         screen.finish();
         ConnectionThread connection = ClientMain.connection;
         ClientRequest request = new ClientRequest(29);
         if (connection == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPostStarted(activity);
         } else {
            connection.send(request);
         }
      }
   }
}
