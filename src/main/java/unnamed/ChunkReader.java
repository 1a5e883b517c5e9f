package unnamed;

import java.nio.ByteBuffer;

/**
 * 0x0287 of the servers other than iRO_Renewal (whose layout BufferChunkReader reads): the cash points, the
 * kafra points, then count goods of the cash shop.
 */
public final class ChunkReader extends PacketHandler {
   @Override
   public final void handle(ByteBuffer buffer, int count, boolean skip, int flags) {
      this.packetId = 647;
      if (buffer == null) {
         return;
      }
      int cashPoints = buffer.getInt();
      int kafraPoints = buffer.getInt();
      DialogTemplate[] templates = new DialogTemplate[count];

      for (int i = 0; i < count; ++i) {
         templates[i] = new DialogTemplate(buffer);
      }

      if (skip) {
         return;
      }
      Registry.register(cashPoints, kafraPoints, templates);
   }
}
