package unnamed;

import android.content.DialogInterface;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	public final int choice;

	public ChoiceDialogListener(int choice) {
		this.choice = choice;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ConnectionThread connectionThread = ClientMain.connection;
		ClientRequest request = new ClientRequest(this.choice, true, 18);
		connectionThread.send(request);
	}
}
