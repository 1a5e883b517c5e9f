package unnamed;

import java.nio.ByteBuffer;

public final class PacketDecoder5 {
	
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

}
