/*
 * Handles packet 152 by reading one response byte and writing a matching line to the HUD chat log,
 * built from CommandMessage text and message-table strings.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class LogFormatter extends PacketHandler
{
	@Override
	public final void handle(ByteBuffer stream, int size, boolean skip, int index)
	{
		// Set before the null check, so the id is recorded even when there is no stream.
		packetId = 152;

		if(stream == null)
			return;

		byte response = stream.get();
		
		// The byte is read before this check, so skipping still advances the buffer by one.
		if(skip)
			return;
		
		logByType(response);
	}


	public static void logByType(byte response)
	{
		ChatLog log;
		StringBuilder builder;
		MessageTableLoader strings;

		// The byte is used directly as an array index, so which response value reaches which case
		// below depends on the order of ArrayFactory's values.
		switch(ArrayFactory.ordinal(ArrayFactory.values(4)[response]))
		{
			case 0:
				ChatLog whisperLog = ClientMain.activity.hud.chatLog;

				if(whisperLog == null)
					return;

				// Two lines result here: the bare text, then a built one; with text "A" and suffix
				// "B" the second reads "(To A) : B".
				whisperLog.append(CommandMessage.text);
				log = ClientMain.activity.hud.chatLog;
				builder = new StringBuilder("(To ");
				builder.append(CommandMessage.text);
				builder.append(") : ");
				builder.append(CommandMessage.suffix);
				break;

			case 1:
				log = ClientMain.activity.hud.chatLog;
				strings = ClientMain.data.tables.messages;

				if(strings == null)
					return;

				// Writes a fixed table string and returns, so the shared addLine below is not
				// reached.
				log.addLine(strings.getString(149), 0xFFFF00);
				return;

			case 2:
				log = ClientMain.activity.hud.chatLog;
				builder = new StringBuilder();
				builder.append(CommandMessage.text);
				strings = ClientMain.data.tables.messages;

				if(strings == null)
					return;

				builder.append(strings.getString(150));
				break;

			case 3:
				log = ClientMain.activity.hud.chatLog;
				builder = new StringBuilder();
				builder.append(CommandMessage.text);
				builder.append(ClientMain.data.tables.messages.getMessage(151));
				break;

			default:
				return;
		}

		String message = builder.toString();

		if(log == null)
			return;

		// Every case that reaches here adds its line in colour 0xFFFF00, the same as case 1.
		log.addLine(message, 0xFFFF00);
	}
}
