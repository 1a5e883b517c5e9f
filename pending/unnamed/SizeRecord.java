package unnamed;

import java.nio.ByteBuffer;

public final class SizeRecord {
   public int recordId;
   public int count;

   public SizeRecord(ByteBuffer buf) {
      recordId = ClientMain.items.useLongIds? buf.getInt() : Unsigned.getInt16(buf.getShort());
      count = buf.getInt();
      if (ClientMain.items.useWideFields) {
         buf.getShort();
         buf.getInt();
      }
   }
}
