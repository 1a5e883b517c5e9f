/*
 * Decodes one item header record from the buffer in a fixed field order and, unless byte11 is set,
 * passes the fields on to ItemPacketHandler.processItemMessage (the item added to the inventory).
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemHeaderPacketHandler extends PacketHandler
{
	@Override
	public final void handle(ByteBuffer byteBuffer, int i, boolean byte11, int byte6)
	{
		// The packet id is set before the null check, so it is recorded even when there is no
		// buffer.
		this.packetId = 2615;

		if(byteBuffer == null)
		{
			return;
		}

		final short gridX = byteBuffer.getShort();
		final short gridY = byteBuffer.getShort();
		// Item ids take four bytes when settings.longIds is on, else two bytes read unsigned, so
		// 0xFFFF becomes 65535 rather than -1.
		final int itemId = ClientMain.settings.longIds ? byteBuffer.getInt() : byteBuffer.getShort() & 0xFFFF;
		final byte direction = byteBuffer.get();
		final byte type = byteBuffer.get();
		final byte subType = byteBuffer.get();
		final BufferReader2 hash = new BufferReader2(byteBuffer);
		final int flags = byteBuffer.getInt();

		final byte slotSrc = byteBuffer.get();
		final byte slotDest = byteBuffer.get();

		final int temperature = byteBuffer.getInt();

		final short slotCount = byteBuffer.getShort();
		final ReaderB nameData = new ReaderB(byteBuffer);

		final byte tryAction = byteBuffer.get();
		final short usePrice = byteBuffer.getShort();

		if(!byte11)
		{
			ItemPacketHandler.processItemMessage
			(
					gridX, gridY,
					itemId, direction,
					type, subType,
					hash, flags,
					slotSrc, slotDest,
					temperature, slotCount,
					nameData, tryAction,
					usePrice
			);
		}
	}
}
