package unnamed;

import android.graphics.Point;

public final class SpriteStats {

        public byte race = -1;
        public byte element;
        public int baseExp;
        public int jobExp;
        public int magicAttack;
        public int magicDefense;
        public short attack;
        public short defense;
        public short agility;
        public short vitality;
        public short intelligence;
        public short dexterity;
        public short luck;
        public short strength;
        public short hit;
        public short flee;
        public short aspd;
        public short mspd;
        public int hp;
        public short sp;
        public int maxHp;
        public short maxSp;
        public Point position = new Point();
        public byte[] payload;
        public short crit;
        public int weight;
        public int skillPoints;
        public short range;
        public byte sizeClass;

    public SpriteStats() {
        this.payload = new byte[24];
    }
}
