/*
 * Parses exactly as ObjectSection does, then overwrites packetId with 2454 after the parent's
 * handling finishes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ExtendedDataPacketReader extends ObjectSection
{
	@Override
	public final void handle(ByteBuffer stream, int unused, boolean skip, int handle)
	{
		super.handle(stream, unused, skip, handle);
		packetId = 2454;
	}
}
