/*
 * Builds packet 648. It writes the value as an int or a short depending on settings.useIntIds,
 * then the extra short, then a zero int.
 */
package unnamed;

public final class ShortPacket extends BasePacket2 {
    /**
     * Example: with short ids, a value of 70000 is written as 4464 after the cast.
     */
    public ShortPacket(int value, short extra) {
        this.packetId = 648;

        if (ClientMain.settings.useIntIds)
            this.buffer.putInt(value);
        else
            this.buffer.putShort((short) value);

        this.buffer.putShort(extra);
        this.buffer.putInt(0);
    }
}
