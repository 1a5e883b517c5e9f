package unnamed;

/** The base of a parser of a chunk without data. */
public abstract class EmptyChunkParserBase {
}
