/*
 * Reads i item ids from a buffer and, unless the packet was already handled, wraps each id with a
 * count of 1 and gives them to the HUD magnifier.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PacketDecoder3 extends PacketHandler {
	@Override
	public void handle(ByteBuffer byteBuffer, int i, boolean wasHandled, int size){
		packetId = 0x1AD;
		final int[] ids = new int[i];
			
		for(int n = 0;n < ids.length;n++){
			final int id;
			
			// Ids are 4-byte ints when wideIds is set, otherwise unsigned 16-bit values, so 0xFFFF
			// reads as 65535 rather than -1.
			if(ClientMain.settings.wideIds) id = byteBuffer.getInt();
			else id = byteBuffer.getShort() & 0xffff;
			
			ids[n] = id;
		}
		
		// The ids are consumed before this return, so the buffer position advances even for
		// handled packets.
		if(wasHandled) return;
		
		EntryWrapper[] items = new EntryWrapper[ids.length];

		for(int n = 0;n < items.length;n++)
		{
			items[n] = new EntryWrapper(ids[n], 1);
		}
		
		 ClientMain.activity.hud.magnifier.setEntries(items, null, new SelectorListener());
	}
}
