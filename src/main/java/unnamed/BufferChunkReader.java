/*
 * Parses an int id and count dialog templates from a buffer, then registers them under that id
 * unless skip is set.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class BufferChunkReader extends PacketHandler {
   @Override
   public final void handle(ByteBuffer buffer, int count, boolean skip, int flags) {
      this.packetId = 647;
      if(buffer == null) {
         new StatefulDrawable().isStateful();
         return;
      }
      int id = buffer.getInt();
      // A negative count, or one larger than the bytes left after the id, throws before the array
      // is allocated.
      if(count < 0 || count > buffer.remaining()) {
         throw new BufferUnderflowException();
      }
      DialogTemplate[] templates = new DialogTemplate[count];

      for(int i = 0; i < count; ++i) {
         templates[i] = new DialogTemplate(buffer);
      }

      // Skipping still consumes the templates' bytes, because they were read above.
      if(skip) return;
      Registry.register(id, 0, templates);
   }
}
