/*
 * Declares an id, a buffer parser and a buffer handler.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ChunkParser {

   short getId();

   Packet3 parse(ByteBuffer data);

   void handle(ByteBuffer buf, int size, boolean mode, int offerId) ;

}
