package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener
{
	public final int type;
	public final int index;


	public ConfirmClickListener(int type, int index)
	{
		super();
		this.type = type;
		this.index = index;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ServerConnection connection = ClientMain.connection;
		OutgoingPacket packet = new OutgoingPacket(type, index, true);

		if(connection == null)
			return;

		connection.send(packet);
	}

}
