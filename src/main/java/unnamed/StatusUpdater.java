package unnamed;

/**
 * Char selected (0x0AC5): keeps the name of the map the character is on ("name.gat") in world.world.map and connects to
 * the map server (ip as 4 bytes in order, port) as a MAP session; it greets with 0xABCD.
 */
public final class StatusUpdater {
    public static void update(int charId, byte[] map, int ip, short port) {
        String name = CryptoUtil.decode(map, map.length, 2);
        ClientMain.world.world.map = name.endsWith(".gat") ? name.substring(0, name.length() - 4) : name;
        String host = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
        ClientMain.connection.session.type = ConnectionType.MAP;
        ClientMain.connection.connect(host, port & 0xffff, StartupStepTask.STEP_7);
    }
}
