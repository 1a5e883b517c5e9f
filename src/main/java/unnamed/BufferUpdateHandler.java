/*
 * Reads two names from the packet at offsets 24 and 40, posts a chat line for the first and, if it
 * is non-empty, for the second, then drops the first board member whose name matches the first. If
 * the guild pager's view is attached, the members panel is laid out again, and if that name is the
 * local player's, mode and title are reset and the caption and ability view refreshed.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferUpdateHandler extends PacketHandler {

	@Override
	public void handle(ByteBuffer packet_data, int packet_size, boolean handled, int packet_id) {
		int index;
		packetId = 0x15A;
		String killer_name = ByteUtils.readString(packet_data, 24, 3);
		String name = ByteUtils.readString(packet_data, 40, 3);
		
		if (handled)
			return;
		
		ChatLog chat = ClientMain.activity.hud.chatLog;
		String log = String.format(ClientMain.data.tables.messages.getMessage(0x16D), killer_name);
		chat.append(log, 0xFFFF00);
		
		if (name.length() > 0) {
			chat = ClientMain.activity.hud.chatLog;
			log = String.format(ClientMain.data.tables.messages.getMessage(0x16E), name);
			chat.append(log, 0xFFFF00);
		}

		// Without a board the member removal and the local-player reset are both skipped.
		if (ClientMain.player.board == null)
			return;
		
		// Only the first match is removed; breaking right after remove also avoids stepping past
		// the entry shifted into its slot.
		for (index = 0; index < ClientMain.player.board.members.size(); index++) {
			if (killer_name.equals(ClientMain.player.board.members.get(index).name)) {
				ClientMain.player.board.members.remove(index);
				break;
			}
		}
		if (ClientMain.activity.hud.guildPager.isViewAttached()) {
			ClientMain.activity.hud.guildPager.membersPanel.onLayoutReady();
		}
		if (killer_name.equals(ClientMain.player.name)) {
			ClientMain.player.mode = 0;
			// the guild's name (0x016C, 0x0195) goes from the status window and from the caption's guild line
			ClientMain.player.title = null;
			ClientMain.mapController.screen.actors.get(ClientMain.player.id).attachCaption();
			ClientMain.activity.hud.abilityActivity.refresh();
		}
	}
}
