package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One character of the account as the char server lists it (char select), also the start record of the
 * player when the map is entered. Read little-endian from the character list packets in this order:
 * id, exp, zeny, jobExp, jobLevel, hp, maxHp (hpLeft), mp, maxSp (spLeft), speed, jobId, hair, hairColor,
 * level, statPoints, name[24], str, agi, vit, int, dex, luk, slot index, gender, map name[16].
 */
public final class CharacterInfo {
    public int charId;
    public short id; // the slot (index): command 17 selects the character made by it (0x6D)
    public long exp;
    public int zeny;
    public long jobExp;
    public int jobLevel;
    public int hp;
    public int hpLeft;
    public int mp;
    public int spLeft;
    public int speed;
    public short jobId;
    public int kindId;
    public byte kind;
    public int iconId;
    public int displayId;
    public int hairColor;
    public int level;
    public int statPoints;
    public byte[] bytes = new byte[24];
    public String name;
    public int pendingUpdate;
    public int deleteDate;
    public byte[] keyBytes = new byte[0];
    public byte[] nameKey;
    public byte[] descKey;
    public byte strength;
    public byte agility;
    public byte vitality;
    public byte intelligence;
    public byte dexterity;
    public byte luck;
    public int agi;
    public int vit;
    public int dex;
    public int index;
    public int gender;
    public int variant;
    public byte[] mapName = new byte[16];
    public int stateBits1;
    public int atk;
    public int def;
    public int mdef;
    public int hitRate;
    public int avoid;
    public int critRate;
    public byte[] data;
    public short x;
    public short y;
    public int z;
    public int width;
    public int height;
    public int depth;
    public int red;
    public int green;
    public int blue;
    public int alpha;
    public int shadowRed;
    public int shadowGreen;
    public long createdAt;
    public long updatedAt;
    public int layerIndex;
    public int offsetX;
    public int offsetY;
    public int flags;
    public int hasTarget;
    public int targetId;

    public CharacterInfo() {
    }

    public CharacterInfo(ByteBuffer buf) {
        buf.order(ByteOrder.LITTLE_ENDIAN);
        charId = buf.getInt();
        exp = buf.getLong();
        zeny = buf.getInt();
        jobExp = buf.getLong();
        jobLevel = buf.getInt();
        hp = buf.getInt();
        hpLeft = buf.getInt();
        mp = buf.getInt();
        spLeft = buf.getInt();
        speed = buf.getShort();
        jobId = buf.getShort();
        iconId = buf.getShort();
        hairColor = buf.getShort();
        level = buf.getShort();
        statPoints = buf.getShort();
        buf.get(bytes);
        strength = buf.get();
        agility = buf.get();
        vitality = buf.get();
        intelligence = buf.get();
        dexterity = buf.get();
        luck = buf.get();
        index = buf.getShort();
        gender = buf.get();
        buf.get(mapName);
        id = (short) index;
        kindId = jobId;
        keyBytes = descKey = bytes;
        nameKey = mapName;
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        name = new String(bytes, 0, n, java.nio.charset.StandardCharsets.ISO_8859_1);
        agi = agility & 0xff;
        vit = vitality & 0xff;
        dex = dexterity & 0xff;
    }
}
