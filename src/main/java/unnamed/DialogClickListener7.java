/*
 * Dialog button handler that sends a CommandMessage built with false over the shared client
 * connection whenever one exists, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener7 implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ConnectionThread connection = ClientMain.connection;
        CommandMessage message = new CommandMessage(false);
        if (connection == null)
        {
            new StateHelper().mutate();
            return;
        }
        connection.send(message);
    }
}
