/*
 * Fills id, size and name in that order from the buffer's current position, advancing it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferRecord {
	
	public int id;

	public int size;

	public String name;
	
	public BufferRecord(ByteBuffer b) {
		id = b.getInt();
		size = b.getInt();
		name = ByteUtils.readString(b, 24, 3);
	}
	
}
