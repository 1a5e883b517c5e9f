package unnamed;

/** The account's login to the char server (0x0065) and to the map server (0x0436), sent when the server greets. */
public final class SessionLoginPacket extends BasePacket2 {
    /** To the char server: the account id, the two login ids the login server gave, the sex. */
    public SessionLoginPacket(int accountId, int loginId1, int loginId2, byte sex) {
        packetId = 0x65;
        buffer.putInt(accountId);
        buffer.putInt(loginId1);
        buffer.putInt(loginId2);
        buffer.putShort((short) 0);
        buffer.put(sex);
    }

    /** To the map server: the account id, the chosen character's id, the first login id, the client's tick, the sex. */
    public SessionLoginPacket(int accountId, int charId, int loginId1, int tick, byte sex) {
        packetId = 0x436;
        buffer.putInt(accountId);
        buffer.putInt(charId);
        buffer.putInt(loginId1);
        buffer.putInt(tick);
        buffer.put(sex);
    }
}
