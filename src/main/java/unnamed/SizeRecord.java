/*
 * Reads an id, an int or else an unsigned short per useLongIds, then an int count; useWideFields
 * skips six more bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SizeRecord {
   public int recordId;
   public int count;

   public SizeRecord(ByteBuffer buf) {
      recordId = ClientMain.config.useLongIds? buf.getInt() : Short.toUnsignedInt(buf.getShort());
      count = buf.getInt();
      if (ClientMain.config.useWideFields) {
         buf.getShort();
         buf.getInt();
      }
   }
}
