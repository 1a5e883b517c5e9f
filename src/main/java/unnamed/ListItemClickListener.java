/*
 * Opens a dialog for the party entry clicked in connection.list. The local player's own entry gets
 * one option; other entries get two options only when the player's isTarget check passes, and
 * otherwise nothing is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener
{
	public final Connection connection;


	public ListItemClickListener(Connection connection)
	{
		super();
		this.connection = connection;
	}


	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id)
	{
		ListView list = connection.list;

		if(list == null)
			return;

		// The adapter's items must be PartyDialogOwner instances, or this cast throws
		// ClassCastException.
		PartyDialogOwner listEntry = (PartyDialogOwner)list.getAdapter().getItem(index);

		if(listEntry.member.id == ClientMain.player.id)
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(ClientMain.activity);
			dialog = dialog.setTitle(null);
			dialog = dialog.setMessage(null);
			String[] options = new String[1];
			MessageTableLoader strings = ClientMain.data.tables.messages;

			// A missing message table returns before show, so no dialog appears at all.
			if(strings == null)
				return;

			options[0] = strings.getString(97);
			dialog = dialog.setItems(options, new DialogClickListener3());
			dialog.show();
		}
		else
		{
			if(ClientMain.player.isTarget())
			{
				AlertDialog.Builder dialog = new AlertDialog.Builder(ClientMain.activity);
				dialog = dialog.setTitle(null);
				dialog = dialog.setMessage(null);
				String[] options = new String[2];
				MessageTableLoader strings = ClientMain.data.tables.messages;

				if(strings == null)
					return;

				options[0] = strings.getString(1533);
				// The table is looked up again before the second string, with the same null check.
				strings = ClientMain.data.tables.messages;

				if(strings == null)
					return;

				options[1] = strings.getString(98);
				dialog = dialog.setItems(options, new LeaderChangeDialogListener(listEntry));
				dialog.show();
			}
		}
	}
}
