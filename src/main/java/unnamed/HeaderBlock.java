/*
 * Reads a header from a buffer in order: an int size, an int version, then 24 raw bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class HeaderBlock {
   public byte[] data = new byte[24];
   public int size;
   public int version;

   public HeaderBlock(ByteBuffer buf) {
      size = buf.getInt();
      version = buf.getInt();
      buf.get(data);
   }
}
