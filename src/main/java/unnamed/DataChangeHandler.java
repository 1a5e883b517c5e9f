package unnamed;

import android.app.Activity;

/**
 * Sends a request with the user id and the event's id over the connection.
 */
public final class DataChangeHandler implements MessageCallback {
	
	@Override
	public final void onDone() {
		
	}
	
	@Override
	public final void onEvent(ActionEvent event) {
		final ConnectionThread con = ClientMain.connection;
		final int userId = ClientMain.accountId;
		final int eventId = event.id;
		ClientRequest request = new ClientRequest(userId, eventId);
		if (con == null) {
			new LifecycleHelper().onActivityStopped(new Activity());
			return;
		}
		con.send(request);
	}
	
}
