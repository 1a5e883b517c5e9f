package unnamed;

import android.app.Activity;

/**
 * The equipment picked for the card chosen (world.local.selectedIndex): 0x017C card index, equipment index.
 */
public final class DataChangeHandler implements MessageCallback {
	
	@Override
	public final void onDone() {
		
	}
	
	@Override
	public final void onEvent(ActionEvent event) {
		final ConnectionThread con = ClientMain.connection;
		final int userId = ClientMain.world.local.selectedIndex;
		final int eventId = event.index;
		ClientRequest request = new ClientRequest(userId, eventId);
		if (con == null) {
			new LifecycleHelper().onActivityStopped(new Activity());
			return;
		}
		con.send(request);
	}
	
}
