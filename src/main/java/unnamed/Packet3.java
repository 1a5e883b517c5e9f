/*
 * Plain holder pairing an id and a size with a ChunkParser; it has no behavior.
 */
package unnamed;

public final class Packet3 {

    public int id;
    public ChunkParser parser;
    public int size;
}
