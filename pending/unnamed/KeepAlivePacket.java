package unnamed;

import java.nio.ByteBuffer;

public final class KeepAlivePacket implements Packet, ChunkParser {
	public final int kind;
	
	@Override
	public boolean isFixedSize(){
		return false;
	}
		
	@Override
	public short getOpcode(){
		return (short) (kind == 0 ? CallbackType.BC_KEEPALIVE_ACK.code : CallbackType.CB_KEEPALIVE.code);
	}
	
	public KeepAlivePacket(final int kind){
		this.kind = kind;
	}
	
	@Override
	public Packet3 parse(final ByteBuffer byteBuffer){
		switch(kind){
		case 0: 
			return LookupTables.parse(this, byteBuffer);	
		default: return LookupTables.parse(this, byteBuffer);	
		}
	}

	@Override
	public void readBody(final ByteBuffer byteBuffer){
		
	}
	
	@Override
	public void write(final ByteBuffer buffer){
		switch(kind){
		case 0: LookupTables.write(this, buffer); break;	

		default: LookupTables.write(this, buffer); break;
		}
	}

	@Override
	public void handle(ByteBuffer byteBuffer, int i, boolean wasHandled, int size){
	
	}
	
	public static void log(final String message){
		System.out.println(new StringBuilder().append("junrar: ").append(message).toString());
	}
}
