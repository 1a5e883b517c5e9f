/*
 * Sends an OutgoingPacket through ClientMain.connection when either a dialog button or a view is
 * clicked; nothing is sent while that connection is null.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class ConfirmClickListener implements DialogInterface.OnClickListener, View.OnClickListener
{
	public final int type;
	public final int index;
	public final PartyOrganizationScreen screen;

	public ConfirmClickListener(int type, int index)
	{
		super();
		this.type = type;
		this.index = index;
		this.screen = null;
	}

	/**
	 * Built this way, type and index are both 0; the view click path needs this constructor
	 * because it reads fields from the screen.
	 */
	public ConfirmClickListener(PartyOrganizationScreen screen)
	{
		this.type = 0;
		this.index = 0;
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ConnectionThread connection = ClientMain.connection;
		OutgoingPacket packet = new OutgoingPacket(type, index, true);
		if(connection == null)
			return;
		connection.send(packet);
	}

	@Override
	public final void onClick(View view)
	{
		ConnectionThread connection = ClientMain.connection;
		if (connection != null) {
			connection.send(new OutgoingPacket(screen.editText.getText().toString(), screen.state, screen.choice));
		}
		// Hidden even when no connection exists, so the screen closes whether or not the packet
		// went out.
		screen.hide();
	}
}
