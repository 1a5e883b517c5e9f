package unnamed;

/**
 * Client commands. The forms whose packet is known write it; the others (their packets are not
 * known) keep packetId 0, and the connection does not send such a packet. text and suffix keep the
 * target and text of the last whisper, for the server's answer.
 */
public final class CommandMessage extends BasePacket2 {
    public static String text;
    public static String suffix;
    public final int kind;

    /** A whisper to name. */
    public CommandMessage(String name, String message) {
        this.kind = 0;
        text = name;
        suffix = message;
        packetId = 0x96;
        buffer.put(CryptoUtil.fixedBytes(name, 3, 24));
        buffer.put(CryptoUtil.encodeBytes(message));
        finished = true;
    }

    /** Makes a character in the slot. */
    public CommandMessage(String name, int slot, int hairColor, int hairStyle, int job, int sex) {
        this.kind = 0;
        packetId = 0xA39;
        buffer.put(CryptoUtil.fixedBytes(name, 3, 24));
        buffer.put((byte) slot);
        buffer.putShort((short) hairColor);
        buffer.putShort((short) hairStyle);
        buffer.putShort((short) job);
        buffer.putShort((short) 0);
        buffer.put((byte) sex);
    }

    /**
     * Kind 17 selects the character of the slot; 15 sets the character (its id) for deletion, 14 keeps it;
     * 11 asks for the goods of the vendor (its id) whose sign board was tapped (0x130).
     */
    public CommandMessage(int value, int kind, Object unused) {
        this.kind = kind;
        if (kind == 11) {
            packetId = 0x130;
            buffer.putInt(value);
        } else if (kind == 17) {
            packetId = 0x66;
            buffer.put((byte) value);
        } else if (kind == 15 || kind == 14) {
            packetId = (short) (kind == 15 ? 0x827 : 0x82B);
            buffer.putInt(value);
        }
    }

    /** Kind 15 sets the character of that name (its id, from the character list) for deletion, 14 keeps it. */
    public CommandMessage(String name, int kind, Object unused) {
        this(ClientMain.activity.hud.charSelect.idOf(name), kind, unused);
    }

    /** Kind 12 moves the amount of the cart item (its index, +2) into the storage (0x129). */
    public CommandMessage(int index, int amount, int kind) {
        this.kind = kind;
        packetId = (short) (kind == 12 ? 0x129 : 0);
        buffer.putShort((short) (index + 2));
        buffer.putInt(amount);
    }

    /**
     * Kind 1 asks for the taekwon ranking (0x225), as /taekwon types it where OutgoingPacket asks for the others; kind 10
     * closes the own vending shop (0x12E).
     */
    public CommandMessage(int kind) {
        this.kind = kind;
        packetId = (short) (kind == 1 ? 0x225 : kind == 10 ? 0x12E : 0);
    }

    /** A command button's code (ButtonClickListener). */
    public CommandMessage(short code) {
        this.kind = code;
    }

    /** The answer to a deal asked of the player (0xE6: 3 accepted, 4 refused). */
    public CommandMessage(boolean accept) {
        this.kind = accept ? 1 : 0;
        packetId = 0xE6;
        buffer.put((byte) (accept ? 3 : 4));
    }

    /** The map picked for a warp portal skill, or "cancel" (0x11B: skill id, map name). */
    public CommandMessage(short skillId, String map) {
        this.kind = skillId;
        packetId = 0x11B;
        buffer.putShort(skillId);
        buffer.put(CryptoUtil.fixedBytes(map, 1, 16));
    }

    /** Deletes the character (its id) confirmed by the account's e-mail. */
    public CommandMessage(int charId, String email) {
        this.kind = 0;
        packetId = 0x68;
        buffer.putInt(charId);
        buffer.put(CryptoUtil.fixedBytes(email, 2, 40));
    }

    /** Deletes the character (its id) set for deletion, confirmed by the birth date (YYMMDD). */
    public CommandMessage(int charId, byte[] birthDate) {
        this.kind = 0;
        packetId = 0x829;
        buffer.putInt(charId);
        buffer.put(birthDate);
    }
}
