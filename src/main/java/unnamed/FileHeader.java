/*
 * Reads a fixed-layout header from the buffer's current position, advancing it through three ints,
 * a short and three sections.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FileHeader {
   public int version;
   public int length;
   public short flags;
   public FileSection[] sections = new FileSection[3];

   public FileHeader(ByteBuffer buffer) {
      this.version = buffer.getInt();
      // This int is read only to move past it.
      buffer.getInt();
      this.length = buffer.getInt();
      this.flags = buffer.getShort();

      for(int i = 0; i < this.sections.length; ++i) {
         this.sections[i] = new FileSection(buffer);
      }

   }
}
