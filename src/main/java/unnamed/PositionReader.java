/*
 * Decodes one point for an RsmMesh, reading 12 bytes from version 1.2 on and 8 before.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PositionReader {
	
	public float x;

	public float y;
	
	/**
	 * 从二进制缓冲区读取两个浮点值；版本1.2及以上时先跳过一个整数。
	 */
	public PositionReader(RsmMesh mesh, ByteBuffer b) {
		if(mesh.header.version >= 1.2) {
			b.getInt();
		}
		
		this.x = b.getFloat();
		this.y = b.getFloat();
	}
	
}
