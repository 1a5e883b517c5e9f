/*
 * Builds one outgoing packet in its constructor. It turns a colon-separated hex host string into a
 * six-byte address, then writes a seed, the client version, that address and four version shorts.
 * Finally it overwrites a leading placeholder int with a checksum and marks the packet finished.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

public final class ConnectionHeader extends BasePacket2 {

    public ConnectionHeader() {
        packetId = -15470;
        String hostName = ByteUtils.getHostName();
        MessageDigest digest = CryptoUtil.digest;
        String[] info = hostName.split(":");
        int length = info.length;
        byte[] mac = new byte[length];
        // Each group yields one byte: the table value of its first character goes in the high four
        // bits and that of its second in the low four bits, so every group needs at least two
        // characters.
        for (int i = 0; i < length; i++) {
            char high = info[i].charAt(0);
            char low = info[i].charAt(1);
            byte[] hexDecode = CryptoUtil.HEX_DECODE;
            byte highBits = (byte) ((hexDecode[high] & 0xf) << 4);
            mac[i] = (byte) ((byte) (hexDecode[low] & 0xf) | highBits);
        }
        // Shorter input is zero-padded and longer input is cut to exactly six bytes.
        if (length != 6) mac = Arrays.copyOf(mac, 6);

        int pos = buffer.position();
        buffer.putInt(0);
        int l = buffer.position();
        buffer.putInt(0);
        ByteBuffer target = buffer;
        int seed = ClientMain.settings.seed;
        // A zero seed in settings is replaced by one drawn from the connection's generator after
        // its range is set to 5 and 1000000.
        if (seed == 0) {
            ClientRandom random = ClientMain.connection.random;
            random.generator.setRange(5, 1000000);
            seed = random.generator.next();
        }
        target.putInt(seed);
        buffer.putInt(ClientMain.getVersion());

        buffer.put(mac);

        buffer.putShort((short) 0);
        buffer.putShort((short) ClientMain.connection.random.major);
        buffer.putShort((short) ClientMain.connection.random.minor);
        buffer.putShort((short) ClientMain.connection.random.patch);
        buffer.putShort((short) ClientMain.connection.random.build);
        // the first int is patched with a checksum over everything written after it
        int checksum = ClientMain.connection.random.checksum(buffer.array(), l, buffer.position() - l);
        buffer.putInt(pos, checksum);
        finished = true;
    }
}
