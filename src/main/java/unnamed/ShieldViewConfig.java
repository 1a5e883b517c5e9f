/*
 * Fills two roles: a packet whose body is an int count followed by a char array, and a table of
 * shield view type names parsed from text. The text constructor fills a five-slot String array
 * from tab-separated index and name lines. The no-argument constructor sets a count of 373 and a
 * char array. writeBody and handle work only with the char array form.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ShieldViewConfig implements Packet, ChunkParser {
    public int count;
    public Object values;

    @Override
    public final void writeBody(ByteBuffer byteBuffer) {
        int count = this.count;
        if (byteBuffer == null) {
            new ChunkHelper().reportNull();
            return;
        }
        byteBuffer.putInt(count);
        // values must be a char array here, so an instance built by the text constructor, which
        // holds a String array, cannot pass this cast.
        ByteUtils.writeChars(byteBuffer, (char[]) values);
    }

    @Override
    public final boolean hasVariableLength() {
        return true;
    }

    @Override
    public final Packet3 parse(ByteBuffer byteBuffer) {
        return PacketReader.readPacket(this, byteBuffer);
    }

    @Override
    public final short getPacketId() {
        return CallbackType.CB_VERSIONINFO2.code;
    }

    @Override
    public final void writeTo(ByteBuffer byteBuffer) {
        LookupTables.writePacketHeader(this, byteBuffer);
    }

    @Override
    public final void handle(ByteBuffer byteBuffer, int length, boolean flag, int extra) {
        // Reads fields in the same order writeBody writes them: the count first, then length
        // characters.
        count = byteBuffer.getInt();
        values = ByteUtils.readChars(byteBuffer, length);
    }

    public ShieldViewConfig(String text) {
        count = 5;
        values = new String[count];

        // The pattern splits on CRLF, LF or a lone CR, so text from any of those line-ending
        // styles parses the same.
        String[] result = text.split("\\r?\\n|\\r");
        for (String s : result) {
            String line = s;
            // A leading byte-order mark is stripped so the first line's index still parses as a
            // number.
            if (line.startsWith("\ufeff")) {
                String substring = line.substring(1);
                String s2 = substring;
                line = s2;
            }
            // Remove comments from the line.
            String string = line.trim().split("//")[0];
            // A line that was only a comment becomes empty and gives one part, so it is skipped
            // below.
            String[] parts = string.split("\\t");
            // Lines with no tab are ignored; for example, "2" followed by a tab and "Heavy" stores
            // "Heavy" in slot 2. A non-numeric first field makes parseInt throw
            // NumberFormatException.
            if (parts.length >= 2) {
                int index = Integer.parseInt(parts[0].trim());
                if (index < 0 || index >= this.count) {
                    Logger.error("Invalid shield view type " + index);
                    // Throwing null raises a NullPointerException, so an index outside 0 to 4
                    // aborts the whole parse after logging.
                    throw null;
                }
                // A repeated index keeps the name from the last matching line.
                String name = parts[1].trim();
                ((String[]) values)[index] = name;
            }
        }
    }

    public ShieldViewConfig() {
        count = 373;
        values = "ExampleRealm".toCharArray();
    }

    @Override
    public final short getId() {
        return getPacketId();
    }
}
