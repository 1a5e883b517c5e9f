/*
 * Reads a record header from a ByteBuffer: int id, int size, a flag byte, then value as an int or
 * an unsigned short, chosen by config.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RecordHeader {
	public int id, size, value; public byte flags;
	
	public RecordHeader(ByteBuffer b) {
		id = b.getInt(); size = b.getInt(); flags = b.get();
		if (ClientMain.config.wideIds) value = b.getInt();
		else { short raw = b.getShort(); MessageDigest digest = CryptoUtil.digest; value = raw & 0xFFFF; }
	}
}
