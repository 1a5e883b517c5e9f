/*
 * Sends this listener's fixed choice and accept flag to the server through the shared connection
 * when the dialog button it is attached to is clicked.
 */
package unnamed;

import android.content.DialogInterface;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	public final int choice;
	/** Yes or No. */
	public final boolean accept;

	public ChoiceDialogListener(int choice) {
		// The one-argument form always sends accept as true.
		this(choice, true);
	}

	public ChoiceDialogListener(int choice, boolean accept) {
		this.choice = choice;
		this.accept = accept;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so the request depends only on the fields set at
		// construction.
		ConnectionThread connectionThread = ClientMain.connection;
		ClientRequest request = new ClientRequest(this.choice, this.accept, 18);
		connectionThread.send(request);
	}
}
