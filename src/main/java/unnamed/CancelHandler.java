/*
 * When a dialog is cancelled, sends CommandMessage(false) over ClientMain's connection, or stops a
 * new Timeline when no connection exists.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelHandler implements DialogInterface.OnCancelListener{
	@Override
	public final void onCancel(DialogInterface dialog)
	{

		// tell server we cancelled
		ConnectionThread ct = ClientMain.connection;
		CommandMessage msg = new CommandMessage(false);
		if (ct == null)
		{
			new Timeline().stop();
			return;
		}
		ct.send(msg);
	}
}
