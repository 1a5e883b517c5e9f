package unnamed;

/**
 * The player's summon (homunculus or mercenary) as the client tracks it (its status, its command
 * state for the AI script), and the answers to an NPC's input box, which are sent as packets:
 * a number (0x143: npc, value) or a text (0x1D5: npc, text). Other kinds' packets are not known.
 */
public final class Command extends BasePacket2 {
    public SceneState scene;
    public BaseSprite target;
    public int type;
    public int extra;
    public int limit;
    public int value;
    public int selected;
    public ShapeData shape;
    public String name;
    public int level;
    public int exp;
    public int maxExp;
    public int mode;
    public short atk;
    public short matk;
    public short hit;
    public short critical;
    public short def;
    public short mdef;
    public short aspd;
    public short mercFlee;
    public int mercKills;
    public short startX;
    public short startY;
    public short endX;
    public short endY;
    public short width;
    public short height;
    public short rotation;
    public short alpha;
    public int flag;
    public int count;
    public int targetId;

    /** A companion's command (type 1: none; StateFunction hands it to the AI and clears it). */
    public Command(SceneState scene) {
        this.scene = scene;
        this.type = 1;
    }

    public Command(int kind) {
        this.type = kind;
    }

    /** The number typed into an NPC's input box. */
    public Command(int value, int npcId) {
        packetId = 0x143;
        buffer.putInt(npcId);
        buffer.putInt(value);
    }

    /** The text typed into an NPC's input box. */
    public Command(String text, int npcId) {
        packetId = 0x1D5;
        buffer.putInt(npcId);
        buffer.put(CryptoUtil.encodeBytes(text));
        finished = true;
    }
}
