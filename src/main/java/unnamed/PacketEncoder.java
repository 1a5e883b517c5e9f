/*
 * Builds packet 0x1002 in its constructor. It writes a seed, a port (the override wins), the seed
 * XORed with the config checksum, and optionally a zero plus an alternate port, then marks the
 * packet finished.
 */
package unnamed;

public final class PacketEncoder extends BasePacket2 {
    public PacketEncoder() {
        packetId = 0x1002;

        int seed = ClientMain.nextSeed();
        buffer.putInt(seed);
        buffer.putInt(ClientMain.overrides.primary != 0 ? ClientMain.overrides.primary : ClientMain.connection.config.port);
        // The XOR ties this word to the seed, so it changes whenever the seed does.
        buffer.putInt(seed ^ ClientMain.connection.config.checksum);

        // The extra pair is written only when a secondary override is set or altPort is not -1,
        // and the override takes precedence.
        if (ClientMain.overrides.secondary != 0 || ClientMain.connection.config.altPort != -1) {
            buffer.putInt(0);
            buffer.putInt(ClientMain.overrides.secondary != 0 ? ClientMain.overrides.secondary : ClientMain.connection.config.altPort);
        }

        finished = true;
    }
}
