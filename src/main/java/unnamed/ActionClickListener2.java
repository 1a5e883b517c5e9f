/*
 * Sends a ClickEvent built with code 2 over the shared connection thread when one is open. With no
 * connection, the click sends nothing.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {

    public ActionClickListener2() {
    }

    @Override
    public final void onClick(View view) {
        ConnectionThread cThread = ClientMain.connection;
        ClickEvent cEvent = new ClickEvent(2);
        if (cThread == null) {
            (new PaintStyle()).setTrimPathOffset(0.0F);
        } else {
            cThread.send(cEvent);
        }
    }
}
