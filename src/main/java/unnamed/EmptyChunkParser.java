/*
 * Declares a final parser type that adds nothing to its inherited base.
 */
package unnamed;

public final class EmptyChunkParser extends EmptyChunkParserBase {
}
