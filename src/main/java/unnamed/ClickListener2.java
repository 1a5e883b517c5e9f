/*
 * Click handler that sends a Message built with type byte 1 over the shared ClientMain connection
 * whenever it is clicked, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class ClickListener2 implements View.OnClickListener {
    public final StatusHomeActivity activity;
    public ClickListener2(StatusHomeActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Throws NullPointerException when activity is null, before anything is sent.
        Objects.requireNonNull(activity);
        ConnectionThread connection = ClientMain.connection;
        Message event = new Message((byte) 1);
        connection.send(event);
    }
}
