package unnamed;

/** The base of a parser of a chunk read as it is. */
public abstract class PlainChunkParserBase {
}
