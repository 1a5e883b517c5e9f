package unnamed;

import java.nio.ByteBuffer;

public final class ExtendedDataPacketReader extends ObjectSection
{
	@Override
	public final void parse(ByteBuffer stream, int unused, boolean skip, int handle)
	{
		super.parse(stream, unused, skip, handle);
		opcode = 2454;
	}
}
