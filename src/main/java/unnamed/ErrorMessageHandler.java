/*
 * Reads a one-byte error code and, unless cond is set, shows an alert dialog with the matching
 * text from the message table followed by the raw code.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public final class ErrorMessageHandler extends PacketHandler {

	@Override
	public final void handle(ByteBuffer buffer, int packetSize, boolean cond, int flags) {
		this.packetId = 110;
		
		// The byte is read before the early return, so the buffer moves past it either way.
		byte errorCode = buffer.get();
		if (cond) {
			return;
		}
		
		// map the error code to a message id
		int messageId;
		// For example, code 2 selects message 1273 and shows "<text> (error#2)"; any unlisted code
		// uses message 12.
		switch (errorCode) {
		case 0:
			messageId = 11;
			break;
		case 1: messageId = 299; break;
		case 2: messageId = 1273; break;
		case 3: messageId = 1356; break;
		default: messageId = 12; break;
		}
		String message = ClientMain.data.tables.messages.getMessage(messageId);
		AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
		
		StringBuilder sb = new StringBuilder();
		sb.append(message);
		sb.append(" (error#");
		sb.append(errorCode);
		sb.append(")");
		String mesasge2 = sb.toString();
		
		builder.setMessage(mesasge2);
		
		AlertDialog alertDialog = builder.show();
	}

}
