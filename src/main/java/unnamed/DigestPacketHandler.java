/*
 * Reads an int id and 20 digest bytes, encodes the bytes into a string, and stores it in
 * ImageLoader under that id unless the packet is unreliable.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestPacketHandler extends PacketVariantHandler
{
	public DigestPacketHandler()
	{
		super(19);
	}

	@Override
	public final void handle(ByteBuffer reader, int remaining, boolean unreliable, int index)
	{
		this.packetId = 2818;
		int id = reader.getInt();
		{
			byte[] array = new byte[20];
			/* The 20 digest bytes read from the reader are encoded. */
			reader.get(array);
			MessageDigest messageDigest = CryptoUtil.digest;
			String result = CryptoUtil.encode(array, array.length, 3);

			// Every byte is read before this return, so the reader stays aligned even when nothing
			// is stored.
			if (unreliable)
				return;
			ImageLoader.put(id, result);
		}
	}
}
