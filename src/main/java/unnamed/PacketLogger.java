package unnamed;

import android.util.Log;

/** Logs a packet of the server: name, data, flag. */
public final class PacketLogger {
    public static void logPacket(byte[] name, byte[] data, byte flag) { note(CryptoUtil.decode(name, name.length, 2) + ": " + data.length + " bytes"); }

    private static void note(String text) {
        Log.i("PacketLogger", text);
    }
}
