package unnamed;

import android.content.Context;

public interface ComponentHost {
   void attach(Context ctx, Session session);
   void detach();

   boolean isReady();
   void setActive(Session session, boolean value);

   boolean matches(Message message);
   boolean tryProcess(Request request);

   boolean handles(Message message);
   void handleEvent(Event evt);
}
