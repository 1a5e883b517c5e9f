/*
 * The layout of a handler's packet: its id and handler, its size, and what the handler reads
 * of a body: firstSize bytes, then secondSize more for each unit of its count (0 when fixed).
 */
package unnamed;

public final class Packet3 {

    public int id;
    public ChunkParser parser;
    public int size;
    public int firstSize;
    public int secondSize;
}
