package unnamed;

import java.nio.ByteBuffer;

public final class PacketDecoder5 implements ChunkParser {
	
	public boolean ready;
	public int size;
	
	public byte[] header;
	public byte[] payload;
	public byte[] checksum;
	
	public final void setReady(boolean ready) {
		this.ready = ready;
		if (ready) {
			ByteBuffer.allocate(16);
		}
	}

	// As a handler of the handler table its packet is not known: no id, so it is not registered.
	@Override
	public short getId() {
		return 0;
	}

	@Override
	public Packet3 parse(ByteBuffer data) {
		Packet3 layout = new Packet3();
		layout.parser = this;
		return layout;
	}

	@Override
	public void handle(ByteBuffer buf, int size, boolean mode, int offerId) {
	}
}
