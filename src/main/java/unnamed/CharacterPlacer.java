package unnamed;

/** Places the characters of a character list (0x6B) in the select screen slots, as the other character lists do. */
public final class CharacterPlacer {
    public static void placeCharacters(CharacterInfo[] characters, int count, byte premium, int billing, boolean leaving) {
        OpcodeHandler.updateCharacters(characters, count, premium, billing, leaving);
    }
}
