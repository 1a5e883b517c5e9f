/*
 * Click handler that sends the holder's current text as a Message tagged with the player's name
 * over ClientMain.connection. A null text sends nothing.
 */
package unnamed;

import android.view.View;

public final class TextSubmitListener implements View.OnClickListener
{
    public final ShortcutHolder holder;
    
    @Override
    public void onClick(final View view) {
        final ShortcutHolder holder = this.holder;
        if (holder == null) {
            new StatusHelper().release();
            return;
        }
        final String text = holder.getText();
        // Only null is filtered; an empty string is still sent.
        if (text == null) {
            return;
        }
        final ConnectionThread connection = ClientMain.connection;
        // The message is built before the connection check, so ClientMain.player must be set even
        // when there is no connection.
        final Message message = new Message(ClientMain.player.name, text);
        if (connection == null) {
            new ViewHelper().getGroupName();
            return;
        }
        connection.send(message);
    }
    
    public TextSubmitListener(final ShortcutHolder holder) {
        this.holder = holder;
    }
}
