/*
 * Represents a fixed-length keep-alive packet with an empty body. The kind given at construction
 * picks the packet id. Parsing is delegated to the shared packet reader, and writing emits only
 * the header.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class KeepAlivePacket implements Packet, ChunkParser {
	public final int kind;
	
	@Override
	public boolean hasVariableLength(){
		return false;
	}
		
	@Override
	public short getPacketId(){
		// Kind 0 yields the keep-alive acknowledgement code, and any other kind yields the
		// keep-alive code, narrowed to short.
		return (short) (kind == 0 ? CallbackType.BC_KEEPALIVE_ACK.code : CallbackType.CB_KEEPALIVE.code);
	}
	
	public KeepAlivePacket(final int kind){
		this.kind = kind;
	}
	
	@Override
	public Packet3 parse(final ByteBuffer byteBuffer){
		// Both branches make the same call, so kind does not change how a packet is parsed.
		switch(kind){
		case 0: 
			return PacketReader.readPacket(this, byteBuffer);	
		default: return PacketReader.readPacket(this, byteBuffer);	
		}
	}

	@Override
	public void writeBody(final ByteBuffer byteBuffer){
		
	}
	
	@Override
	public void writeTo(final ByteBuffer buffer){
		// Only the header goes out, which matches the empty writeBody.
		LookupTables.writePacketHeader(this, buffer);
	}

	@Override
	public void handle(ByteBuffer byteBuffer, int i, boolean wasHandled, int size){
	
	}
	
	/**
	 * Prints the message to standard output after a fixed prefix.
	 */
	public static void record(final String message){
		System.out.println(new StringBuilder().append("junrar: ").append(message).toString());
	}

    @Override
    public final short getId() {
        return getPacketId();
    }
}
