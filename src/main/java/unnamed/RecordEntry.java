package unnamed;

import java.nio.ByteBuffer;

/**
 * A record of a list the client keeps: a party member (key, id, name, map, role: leader, online
 * flag, hp, where it stands), a patched file's checksum (key, value, time), an
 * item of a catalogue (ids, flags, level, attack, defense, speed, cost, price, weight), or an item
 * of an old-form item list (index, item id, type, identified, amount, equip slots, cards).
 */
public final class RecordEntry {
    public int key;
    public int id;
    public String name;
    public String map;
    public int hp;
    public int leader;
    public int x;
    public int y;
    public int count;
    public boolean visible;
    public int kind;
    public int owner;
    public int ownerId;
    public byte flag;
    public int value;
    public long timestamp;
    public int idA;
    public int idB;
    public int level;
    public int attack;
    public int defense;
    public int speed;
    public int cost;
    public int price;
    public int weight;
    public short posX;
    public short posY;
    public int flags;
    public short sizeX;
    public short sizeY;
    public final short[] data = new short[4];

    public RecordEntry() {
    }

    public RecordEntry(ByteBuffer buf) {
        posX = buf.getShort();
        posY = buf.getShort();
        flags = buf.get();
        flag = buf.get();
        sizeX = buf.getShort();
        sizeY = buf.getShort();
        for (int i = 0; i < data.length; i++) {
            data[i] = buf.getShort();
        }
    }

    /** A party member of the member list (0xFB): id, name, map, role (0 the leader, 1 a member), online. */
    public final void set(int id, String key, String iv, byte leader, byte flag) {
        this.id = id;
        this.name = key;
        this.map = iv;
        this.leader = leader;
        this.flag = flag;
    }

    /** A party member's state (0x1E9): its role as in set. */
    public final void update(int id, String name, String map, byte leader, byte hpPercent) {
        this.id = id;
        this.map = map;
        this.name = name;
        this.leader = leader;
        this.hp = hpPercent;
    }
}
